/*
 * Drives the registration screen's two network calls: requesting an SMS code and submitting the
 * registration. Each method shows the view's loading state, builds a Retrofit client on the
 * OkHttpClient from MyApplication, turns its JSON argument into a string map and subscribes to the
 * matching LoginServiceApi call. Work runs on the io scheduler and results come back on the main
 * thread. The callbacks pass parsed results, errors and the end of loading to the attached
 * IRegisterView, and do nothing once the view is detached.
 */
package com.renmerel.sskd.login;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.LoginServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.RegisterResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresent extends BasePresent<IRegisterView> {

    /**
     * data must be a JSON object string with string values; its keys become the request fields.
     * getView() is not null-checked here, so a view must be attached when this is called.
     */
    void getSmsIdentify(String data) {
        getView().showLoadingView();
        // A new Retrofit instance and service proxy are built on every call; only the OkHttpClient
        // from MyApplication is shared between calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // The TypeReference makes fastjson return a Map<String,String>, so data {"phone":"123"}
        // becomes a one-entry map sent as the request fields; malformed JSON throws here, before
        // any request is made.
        Map<String,String> map = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription subscription = serviceApi.getSmsRegCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The reply can arrive after the view is detached, so each callback
                        // returns early when getView() is null.
                        if (getView() == null) {
                            return;
                        }
                        // Loading is dismissed only on normal completion; the error path reports
                        // through showError instead.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs before the view is told, and is
                        // skipped along with it when no view is attached.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body; a read or parse failure lands in the
                            // catch below and reaches the view as showError, not through onError.
                            String result = responseBody.string();
                            Log.i("gao","onNext :"+result);
                            // The body is mapped onto BaseResult and handed over as is; judging
                            // its contents is left to showSmsIdentifyResult.
                            BaseResult model = JSON.parseObject(result, BaseResult.class);
                            getView().showSmsIdentifyResult(model);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        // The subscription is handed to BasePresent through addSubscription rather than dropped.
        addSubscription(subscription);
    }


    /**
     * Same flow as getSmsIdentify, but it sends the fields in data to register and parses the
     * reply as RegisterResult.
     */
    void register(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        Map<String,String> map = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription subscription = serviceApi.register(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            String result = responseBody.string();
                            Log.i("gao","register onNext :"+result);
                            // Parsing as RegisterResult gives showRegisterResult the
                            // registration-specific type rather than the plain BaseResult used for
                            // the SMS call.
                            RegisterResult model = JSON.parseObject(result, RegisterResult.class);
                            getView().showRegisterResult(model);
                        } catch (Exception e) {
                            Log.i("gao","register onNext Exception:"+e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
