/*
 * Drives the three network calls of the password reset: requesting an SMS code, checking the code,
 * and setting the new password. Each method shows a loading view and builds a Retrofit service on
 * Constant.Base_Url with the application's OkHttpClient. It then turns the activity's JSON string
 * back into a flat string map and subscribes on the io scheduler, with results delivered on the
 * Android main thread. The raw body is parsed with fastjson into a result type and handed to the
 * matching IForgetPasswordView callback. The subscription is registered through addSubscription.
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
import com.renmerel.sskd.entity.result.ForgetPasswordResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordPresent extends BasePresent<IForgetPasswordView> {

    /**
     * data is the JSON of a ForgetPasswordRequest. fastjson omits null fields by default, so a
     * request with only a phone set becomes a one-entry parameter map.
     */
    void getSmsIdentify(String data){
        // getView() is called here without a null check, so a view must be attached before this
        // method is called.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // The anonymous TypeReference subclass carries the Map<String, String> type argument,
        // which a plain Class token cannot express.
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        // subscribeOn runs the request on the io scheduler. observeOn delivers onNext, onError and
        // onCompleted on the main thread, where views may be touched.
        Subscription sub = serviceApi.getForgetPwdCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback returns early when getView() is null, so no UI call is
                        // made once no view is attached.
                        if(getView() == null){
                            return;
                        }
                        // onCompleted follows onNext, so the result callback has already run when
                        // the loading view is dismissed here.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            // string() consumes the body. A read or parse failure lands in the
                            // catch and is shown through showError rather than reaching onError.
                            String data = responseBody.string();
                            Log.i("devlog", "onNext :" + data);
                            // Parsed only as BaseResult; the activity decides success through
                            // ResultUtil.checkCode.
                            BaseResult smsResult = JSON.parseObject(data,BaseResult.class);
                            getView().showSmsIdentifyResult(smsResult);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("devlog","onNext Exception:"+e.toString());
                        }
                    }
                });
        // Hands the subscription to BasePresent, which keeps it alongside the others this
        // presenter starts.
        addSubscription(sub);
    }

    /**
     * Same pipeline as getSmsIdentify, but the body is parsed as ForgetPasswordResult, whose data
     * carries the token and sign that step three needs.
     */
    void checkSmsIdentify(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.checkForgetPwdCode(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            // the body carries the reset token and sign, so it is not logged
                            Log.i("devlog", "onNext");
                            ForgetPasswordResult smsResult = JSON.parseObject(data,ForgetPasswordResult.class);
                            getView().showCheckSmsIdentifyResult(smsResult);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("devlog","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Last call of the flow. data carries password, confirm, xsign and xtoken from
     * ForgetPasswordThreeActivity, and the reply is read as BaseResult.
     */
    void resetForgetPwd(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.resetForgetPwd(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            Log.i("devlog", "register onNext :" + data);
                            BaseResult resetResult = JSON.parseObject(data,BaseResult.class);
                            getView().showResetForgetPwdResult(resetResult);
                        }catch (Exception e){
                            Log.i("devlog","register onNext Exception:"+e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(sub);
    }
}
