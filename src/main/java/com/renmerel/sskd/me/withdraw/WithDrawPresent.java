/*
 * Sends the withdraw request and the user-home request for the withdraw screen and hands parsed
 * results to the attached IWithDrawView. Each method shows the loading view and builds a Retrofit
 * service over the application's shared OkHttp client. It then turns the JSON parameter string
 * into a string map and subscribes on an IO thread, with callbacks delivered on the main thread.
 * Every callback returns early once the view is detached, so a reply that arrives after the screen
 * closes does nothing. Each subscription is handed to addSubscription on the base presenter.
 */
package com.renmerel.sskd.me.withdraw;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.IncomeServiceApi;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.UserHomeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawPresent extends BasePresent<IWithDrawView> {

    /**
     * params must be the text of a JSON object, e.g. {"a":"1"} becomes a one-entry map; text that
     * cannot be parsed makes parseObject throw before any request is sent, while the loading view
     * is already showing.
     */
    void withDraw(String params) {
        getView().showLoadingView();

        // A new Retrofit instance and service proxy are built on each call; only the OkHttp client
        // is shared through MyApplication.
        Retrofit re = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi api = re.create(IncomeServiceApi.class);

        Log.i("gao", "提现请求：" + params);
        Map<String, String> paramsMap = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn moves the network call off the caller's thread, and observeOn brings onNext,
        // onError and onCompleted back to the main thread, where the view may be touched.
        Subscription sub = api.submitWitchDraw(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack.onError runs this too, so the loading view is dismissed
                        // either way.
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
                            // string() reads the whole body; an I/O failure here or a body that
                            // does not parse is caught and shown as the same generic error as a
                            // network failure.
                            String data = responseBody.string();
                            Log.i("gao", "提现结果：" + data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            // Any parsed result is passed on; deciding whether the server accepted
                            // the withdrawal is left to the view.
                            getView().showWithDrawResult(result);

                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Loads the user's home data through the same pipeline as withDraw, using getUserInfo and
     * delivering a UserHomeResult to showUserHomeView.
     */
    void getUserHomeData(String params) {
        getView().showLoadingView();


        Retrofit re = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi api = re.create(UserServiceApi.class);
        Map<String, String> paramsMap = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = api.getUserInfo(paramsMap).subscribeOn(Schedulers.io())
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
                            String data = responseBody.string();
                            Log.i("gao", "user home: " + data);
                            UserHomeResult userHomeResult = JSON.parseObject(data, UserHomeResult.class);
                            getView().showUserHomeView(userHomeResult);

                        } catch (Exception e) {
                            getView().showError();
                            // Unlike in withDraw, a parse failure here is also logged with the
                            // exception text.
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
