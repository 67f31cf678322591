/*
 * Reports an ad event by sending a GET to every tracker address in the list. Each request is its
 * own asynchronous OkHttp call through the app's shared client. Outcomes are only logged, and
 * nothing is retried.
 */
package com.renmerel.sskd.cpm.report;

import android.text.TextUtils;
import android.util.Log;

import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.cpm.result.TrackersReportBeen;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells an ad's trackers that an event happened, by requesting each of their addresses.
 */
public class ReportUtils {

    /**
     * 上报：依次GET每个地址，不等待结果。事件没有监测地址时(null)不上报
     */
    public static void reports(List<TrackersReportBeen> trackers) {
        if (trackers == null) {
            return;
        }
        for (TrackersReportBeen tracker : trackers) {
            // Null entries and empty addresses are skipped, so one bad tracker does not stop the
            // rest.
            if (tracker == null || TextUtils.isEmpty(tracker.getUrl())) {
                continue;
            }
            report(tracker.getUrl());
        }
    }

    /**
     * url is final so that both callbacks can log it.
     */
    private static void report(final String url) {
        Request request = new Request.Builder().url(url).get().build();
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("gao", "report error: " + url + " " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.i("gao", "report: " + url + " " + response.code());
                // Closing the response releases its connection, since the body is never read.
                response.close();
            }
        });
    }
}
