/*
 * Presenter for the income screen. It hands the view a fixed set of three tab titles and fetches
 * income data over HTTP. getIncomeData turns a JSON string into request parameters, runs the call
 * on an IO thread, and delivers the parsed IncomeResult, or an error, to the view on the main
 * thread. Each callback first checks that a view is still attached, since the response may arrive
 * after it has gone.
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
import com.renmerel.sskd.entity.result.IncomeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InComePresent extends BasePresent<IInComeView> {

    void getMenuData() {
        // The titles are fixed in code rather than fetched, and showMenu receives them in this
        // order.
        String[] menus = {"金币", "徒弟贡献", "零钱"};
        getView().showMenu(menus);
    }


    /**
     * data must be a JSON object of string values. Its entries become the request parameters.
     */
    void getIncomeData(String data) {
        getView().showLoadingView();
        // A new Retrofit instance is built on each call. It reuses the application's shared
        // OkHttpClient, and the RxJava adapter lets the service method return an Observable.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // For example, data {"k":"v"} becomes a map with the single entry k=v. Malformed JSON
        // makes this call throw on the caller's thread, after the loading view is already shown
        // and before any request is made.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getIncome(params)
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
                            // string() consumes the body, so it can be read only once. A read or
                            // parse failure goes to the catch, which shows the error view.
                            String result = responseBody.string();
                            Log.i("dev", "income : " + result);
                            IncomeResult incomeResult = JSON.parseObject(result, IncomeResult.class);
                            getView().showIncomeData(incomeResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // The subscription is handed to the base presenter, which receives every request this
        // presenter starts.
        addSubscription(sub);
    }

}
