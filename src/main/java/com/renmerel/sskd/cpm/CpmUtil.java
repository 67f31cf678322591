/*
 * Keeps a pool of CPM ad items fetched from the ad server and hands them out one at a time as feed
 * entries. createCpm gathers device details and posts them as a form to CPM_URL, or to the base
 * URL's "cpm" path. The items of an accepted answer are added to the pool on OkHttp's callback
 * thread. getOneCPMData takes the oldest item and wraps it in an ArticleBeen marked as CPM. Both
 * sides lock the pool, since they run on different threads.
 */
package com.renmerel.sskd.cpm;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.cpm.create.CreateCpmData;
import com.renmerel.sskd.cpm.result.CPMResult;
import com.renmerel.sskd.cpm.result.CPMResultBody;
import com.renmerel.sskd.entity.been.ArticleBeen;
import com.renmerel.sskd.utils.AppUtils;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches CPM ad items from the ad server into a pool, from which the feeds take one item at a
 * time.
 */
public class CpmUtil {
    /**
     * Address of the ad server. Null means the "cpm" path on Constant.Base_Url, read at each
     * request so that a changed base URL is followed.
     */
    public static String CPM_URL = null;

    /**
     * Ad items received and not yet shown, oldest first. Filled on OkHttp's thread, emptied on the
     * main thread.
     */
    private static final List<CPMResultBody> mCpmPool = new LinkedList<>();

    /**
     * 请求一批广告，结果加入广告池
     */
    public static void createCpm() {
        Context context = MyApplication.getInstance();
        CreateCpmData createCpmData = new CreateCpmData();
        createCpmData.setImei(AppUtils.getIMEI(context));
        createCpmData.setBrand(Build.BRAND);
        createCpmData.setModel(Build.MODEL);
        createCpmData.setSdk_version(Build.VERSION.SDK_INT);
        int[] screen = AppUtils.getScreen(context);
        createCpmData.setWidth(screen[0]);
        createCpmData.setHeight(screen[1]);
        createCpmData.setApp_version(AppUtils.getVersionCode(context));

        // Serializing the bean and reading it back as a string map turns each bean property into
        // one form field with the property's name. This includes the static location, which is
        // read through its getters.
        String data = JSON.toJSONString(createCpmData);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder()
                .url(CPM_URL != null ? CPM_URL : Constant.Base_Url + "cpm")
                .post(body.build())
                .build();
        // enqueue returns at once and the pool grows only later, so a getOneCPMData call right
        // after createCpm can still return null.
        MyApplication.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("gao", "createCpm error: " + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it.
                String data = response.body().string();
                Log.i("gao", "createCpm: " + data);
                try {
                    CPMResult result = JSON.parseObject(data, CPMResult.class);
                    // A nonzero code or missing data adds nothing, and a body that fails to parse
                    // is caught and logged below, so a bad answer leaves the pool as it was.
                    if (result.getCode() == 0 && result.getData() != null) {
                        synchronized (mCpmPool) {
                            mCpmPool.addAll(result.getData());
                        }
                    }
                } catch (Exception e) {
                    Log.i("gao", "createCpm Exception: " + e.toString());
                }
            }
        });
    }

    /**
     * 从广告池取出一条广告，包装成列表条目；池为空时返回null
     */
    public static ArticleBeen getOneCPMData() {
        CPMResultBody cpmData;
        synchronized (mCpmPool) {
            if (mCpmPool.isEmpty()) {
                return null;
            }
            // Taking index 0 hands out items oldest first, in the order they were added.
            cpmData = mCpmPool.remove(0);
        }
        ArticleBeen been = new ArticleBeen();
        // Only the CPM flag and the ad item are set on the new entry.
        been.setCPM(true);
        been.setCpmData(cpmData);
        return been;
    }
}
