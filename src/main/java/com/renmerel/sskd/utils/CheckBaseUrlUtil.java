package com.renmerel.sskd.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.BaseResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Probes candidate base URLs with testAlive. The first one to answer with code 0 becomes
 * Constant.Base_Url, and all pending probes are then cancelled.
 */
public class CheckBaseUrlUtil {
    /**
     * Start time of the current probe round, used only for the elapsed-time log.
     */
    static long fistTime;
    /**
     * Holds every probe's subscription so that the first success can cancel the rest.
     */
    private static List<Subscription> msub = new ArrayList<>();

    public static void checkBaseUrl() {
        List<String> urls = new ArrayList<>();
        urls.add("http://api.example/api/");
        Log.i("gao", "start");
        fistTime = System.currentTimeMillis();
        for (String url : urls) {
            BaseRequest request = new BaseRequest();//实例化请求
            String data = JSON.toJSONString(request);
            checkUrl(url, data);
        }
    }

    /**
     * Each candidate gets its own Retrofit instance on the shared OkHttp client. The request body
     * is the serialized BaseRequest read back as a string map.
     */
    private static void checkUrl(final String url, String data) {
        Retrofit retrofit = new Retrofit.Builder()//设置网络请求的Url地址
                .baseUrl(url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.testAlive(params)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(new RXCallBack<ResponseBody>() {//数据回调
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions thrown by the base callback are swallowed so a failed probe
                        // never stops the others.
                        try {
                            super.onError(e);
                        } catch (Exception e1) {

                        }
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        try {
                            String data = response.string();//获取服务器返回的JSON字符串
                            Log.i("gao", "check url data: " + data);
                            long time = System.currentTimeMillis() - fistTime;
                            Log.i("gao", " check url time: " + time);

                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            // Only code 0 counts as alive. Any other code, or a parse failure,
                            // leaves the base URL unchanged.
                            if (result.getCode() == 0) {
                                Constant.Base_Url = url;
                                cancelSub();
                            }
                        } catch (Exception e) {
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        msub.add(sub);
    }

    private static void cancelSub() {
        try {
            for (Subscription subscription : msub) {
                if (subscription != null) {
                    if (!subscription.isUnsubscribed()) {
                        subscription.unsubscribe();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
