/*
 * Loads coin-conversion data for an IGoldView and hands the parsed result back to it.
 * getGoldTranslateData shows the loading view and builds a Retrofit service on the application's
 * OkHttp client. It turns the JSON request string into a parameter map and sends it on an IO
 * thread, with callbacks delivered on the Android main thread. Each callback first checks that a
 * view is still attached, and the subscription goes to the base presenter through addSubscription.
 */
package com.renmerel.sskd.me.translate;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.IncomeServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.GoldTranslateResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoldTranslatePresent extends BasePresent<IGoldView> {
    void getGoldTranslateData(String data) {
        // There is no null check here, so a view must be attached before this method is called.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(
                        MyApplication.getInstance().getOkHttpClient()
                )
                .addCallAdapterFactory(RxJavaCallAdapterFactory
                        .create())
                .build();
        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        // The request JSON must be a flat object whose top-level keys and values become the string
        // map; for example {"a":"1"} gives one entry, a mapped to 1.
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.getGoldTranslate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (GoldTranslatePresent.this.getView() == null) {
                            return;
                        }
                        GoldTranslatePresent.this.getView().dismissLoadingView();
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (GoldTranslatePresent.this.getView() == null) {
                            return;
                        }
                        // super.onError runs only while a view is attached, just before the error
                        // state is shown.
                        super.onError(e);
                        GoldTranslatePresent.this.getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (GoldTranslatePresent.this.getView() == null) {
                            return;
                        }
                        try {
                            // A response body can be read as a string only once, so the text is
                            // kept in a local for both logging and parsing.
                            String data = responseBody.string();
                            Log.i("dev","gold : " + data);
                            GoldTranslateResult result = JSON.parseObject(data, GoldTranslateResult.class);
                            GoldTranslatePresent.this.getView().showData(result);
                        } catch (Exception e) {
                            GoldTranslatePresent.this.getView().showError();
                            Log.i("dev","onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
