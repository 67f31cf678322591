/*
 * Performs the password login request for an ILoginView. It shows the loading view, builds a
 * Retrofit instance over the application's OkHttp client, converts the JSON request string to a
 * string map, and calls loginByPwd on an IO thread. Results are observed on the main thread. The
 * body is parsed with fastjson into a LoginResult and handed to showLoginResult; errors or parse
 * failures show the error view instead. The subscription is registered with addSubscription on the
 * base presenter.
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
import com.renmerel.sskd.entity.result.LoginResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresent extends BasePresent<ILoginView> {

    void login(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        LoginServiceApi serviceApi = retrofit.create(LoginServiceApi.class);
        // The JSON must be a flat object with string values, such as phone and password, because
        // it is parsed into Map<String, String> to become the loginByPwd parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = serviceApi.loginByPwd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback returns early when getView is null, so nothing touches a
                        // detached screen.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            LoginResult loginResult = JSON.parseObject(responseBody.string(), LoginResult.class);
                            getView().showLoginResult(loginResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev_log", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }


}
