/*
 * Fetches the questions-page reply for one view: getQuestion shows loading, sends parameters
 * through OtherServiceApi on a background thread and delivers the parsed QAResult, or showError,
 * to the view on the main thread. Each callback returns early once the view is gone.
 */
package com.renmerel.sskd.me.question;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.QAResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server where the questions page is and hands the parsed reply to the attached
 * IWebQuestionView.
 */
public class WebQuestionPresent extends BasePresent<IWebQuestionView> {

    /**
     * data must be a JSON object; its fields become the parameter map the request sends.
     */
    void getQuestion(String data) {
        // Shown before the request starts. onCompleted dismisses it.
        getView().showLoadingView();
        // A Retrofit instance is built on each call over the application's shared OkHttpClient;
        // the RxJava adapter makes OtherServiceApi return an Observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // The call runs on an io thread and every callback on the main thread, where the view may
        // be touched.
        Subscription subscription = serviceApi.getQuestion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may have been detached while the request was in flight.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // RXCallBack's own error handling runs before the view is told.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // The body is read in full once and parsed with fastjson; a read or
                            // parse failure goes to the catch below.
                            QAResult result = JSON.parseObject(responseBody.string(), QAResult.class);
                            getView().showQuestionResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev_log", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // The subscription is handed to BasePresent rather than kept here.
        addSubscription(subscription);
    }
}
