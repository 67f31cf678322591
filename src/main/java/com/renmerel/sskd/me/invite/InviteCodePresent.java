/*
 * Sends an invite code to the server and routes the outcome back to the attached IInviteView.
 * inputInviteCode shows loading, then builds a Retrofit client on the application's shared OkHttp
 * client with an RxJava call adapter. It turns the JSON request string into a string map and
 * subscribes to the call on an io thread, observing on the main thread. The response body is
 * parsed into InviteCodeResult and handed to showInputCodeResult. A parse failure or a network
 * error reports showError instead.
 */
package com.renmerel.sskd.me.invite;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.InviteCodeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteCodePresent extends BasePresent<IInviteView> {

    /**
     * Must be called while a view is attached, because the first line uses getView without a null
     * check.
     */
    void inputInviteCode(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        // Turns the request JSON back into a flat map of field name to string value, which the API
        // method takes as its parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.inputInviteCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback returns early once the view has been detached, for example
                        // after the activity's onDestroy.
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
                        // RxJava does not follow an error with onCompleted, so dismissLoadingView
                        // is not reached from this path.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // string() reads the whole body, and the body can be read only once.
                            String data = responseBody.string();
                            Log.i("gao", "red bag  " + data);
                            InviteCodeResult result = JSON.parseObject(data, InviteCodeResult.class);
                            getView().showInputCodeResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
