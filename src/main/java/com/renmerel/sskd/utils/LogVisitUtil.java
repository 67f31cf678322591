/*
 * Sends three kinds of fire-and-forget tracking reports to the server through OtherServiceApi: ad
 * clicks, page visits and ad impressions. Each method serializes its request bean to JSON with
 * fastjson and parses that JSON back into a string map, which becomes the request parameters. It
 * then builds a Retrofit client on the shared OkHttpClient and subscribes on the IO scheduler,
 * with callbacks delivered on the Android main thread. Only the visit method lets the caller
 * supply a callback; the other two read the body and discard or log it.
 */
package com.renmerel.sskd.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.request.ADShowRequest;
import com.renmerel.sskd.entity.request.LogVisitRequest;
import com.renmerel.sskd.entity.request.RecordADRequest;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogVisitUtil {


    public static void recordADClick(RecordADRequest request) {
        // Turns the bean's serialized properties into the entries of the parameter map built
        // below.
        String data = JSON.toJSONString(request);
        // A new Retrofit instance is built on every call; it reuses the application's
        // OkHttpClient, so the client configuration is shared.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);

        // Only onCompleted and onNext are overridden; error handling is whatever RXCallBack itself
        // provides.
        RXCallBack<ResponseBody> callBack = new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body consumes and closes it, which releases the connection; the
                    // content is ignored and read failures are swallowed.
                    responseBody.string();
                } catch (Exception e) {

                }
            }

        };
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // delivers results on the UI thread.
        serviceApi.recordADClick(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }


    /**
     * The callback has a raw type, so whatever the caller passes is subscribed as it is.
     */
    public static void logVisit(LogVisitRequest request, RXCallBack callBack) {
        String data = JSON.toJSONString(request);
        Log.i("visit", " visit request: " + data);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // A null callback is replaced with one that only drains the body, so callers can pass null
        // when they don't need the response.
        if (callBack == null) {
            callBack = new RXCallBack<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    try {
                        responseBody.string();
                    } catch (Exception e) {

                    }
                }
            };
        }

        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        serviceApi.logVisit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }


    public static void recordADShow(ADShowRequest request) {
        String data = JSON.toJSONString(request);

        // Only the uris property is logged before sending; the full parameter map is not.
        Log.i("visitad", "uris: " + request.getUris());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);

        RXCallBack<ResponseBody> callBack = new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Unlike the other two methods, this one logs the response text under the
                    // "visitAd" tag.
                    String data = responseBody.string();
                    Log.i("visitAd", "ad show" + data);

                } catch (Exception e) {

                }

            }

        };

        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        serviceApi.logAdShow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack);
    }
}
