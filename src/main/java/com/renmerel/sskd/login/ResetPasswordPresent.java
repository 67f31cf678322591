/*
 * Sends a password change request and reports the outcome to an IResetPasswordView. resetPassword
 * shows loading, builds a Retrofit client on the shared OkHttpClient, turns the JSON string into a
 * field map and subscribes to LoginServiceApi.changePassword on the io scheduler, with delivery on
 * the main thread. The reply body is parsed as BaseResult and passed to showResetPasswordResult,
 * while errors go through RXCallBack.onError and showError. Every callback does nothing once the
 * view is detached.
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

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResetPasswordPresent extends BasePresent<IResetPasswordView> {

    /**
     * data is the JSON of a ResetPasswordRequest, parsed into a string map of request fields.
     * A view must be attached when this is called.
     */
    void resetPassword(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // Each top-level key of data becomes one request field, and its value must be readable as
        // a string.
        Map<String,String> map = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription subscription = serviceApi.changePassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The activity may already be destroyed and detached when the reply
                        // arrives, so each callback checks for a view first.
                        if (getView() == null) {
                            return;
                        }
                        // Loading is dismissed only on normal completion; errors are reported
                        // through showError instead.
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
                            // A failure to read or parse the body is caught below and shown as an
                            // error, separately from the onError path.
                            BaseResult result = JSON.parseObject(responseBody.string(), BaseResult.class);
                            getView().showResetPasswordResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        // The subscription is handed to BasePresent through addSubscription rather than dropped.
        addSubscription(subscription);

    }
}
