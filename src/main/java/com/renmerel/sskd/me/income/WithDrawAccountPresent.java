/*
 * Presenter for the withdrawal-account screen, with two independent requests. getWithDrawAccount
 * fetches the current account, and setAliAccount submits new account details. Both follow the same
 * path: show loading, convert the JSON argument to a string map, call IncomeServiceApi on an IO
 * thread, and hand the parsed result to the view on the main thread. The callbacks skip all work
 * once the view is detached, and each subscription is passed to the base presenter. The two
 * methods share no fields, so they may be called in any order.
 */
package com.renmerel.sskd.me.income;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.IncomeServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.WithDrawAccountResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithDrawAccountPresent extends BasePresent<IWithDrawAccountView> {


    /**
     * data must be a JSON object of string values. It is sent as the request parameters.
     */
    public void getWithDrawAccount(String data) {
        getView().showLoadingView();
        // A fresh Retrofit is built on each call around the application's shared OkHttpClient, and
        // the RxJava call adapter makes the service return an Observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // Each top-level entry of data becomes one request parameter. For example,
        // {"a":"1","b":"2"} yields two parameters. Malformed JSON throws here, before any request
        // is sent.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn keeps the network work off the main thread, and observeOn brings every
        // callback back to it so the view can be touched directly.
        Subscription sub = serviceApi.getWithDrawAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        // Loading ends here, after onNext has already delivered the result.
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
                            // The body can be consumed only once, so the raw text is kept in
                            // result for both logging and parsing.
                            String result = responseBody.string();
                            Log.i("dev", "getWithDrawAccount : " + result);
                            // A body that does not parse as WithDrawAccountResult throws into the
                            // catch, so the view gets showError rather than a partial result.
                            WithDrawAccountResult accountResult = JSON.parseObject(result, WithDrawAccountResult.class);
                            getView().showWithDrawResult(accountResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Registered with the base presenter, like every request this class starts.
        addSubscription(sub);
    }



    /**
     * The account fields all come from the data JSON. Nothing else is added to the
     * parameters.
     */
    public void setAliAccount(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // The map is built exactly as in getWithDrawAccount, so the same JSON rules apply to data.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.setAliAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                            String result = responseBody.string();
                            Log.i("dev", "setAliAccount : " + result);
                            // The reply is parsed only as the generic BaseResult, and
                            // showSetAliPayResult decides how to present it.
                            BaseResult baseResult = JSON.parseObject(result, BaseResult.class);
                            getView().showSetAliPayResult(baseResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Same registration as in getWithDrawAccount, so both requests are held by the base
        // presenter.
        addSubscription(sub);
    }
}
