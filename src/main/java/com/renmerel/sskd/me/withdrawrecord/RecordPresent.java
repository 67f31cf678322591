/*
 * Fetches the withdrawal history and resubmits a single withdrawal, delivering parsed results to
 * an attached IRecordView. Both methods show loading and build a Retrofit service on the
 * application's OkHttp client. They then parse the JSON parameter string into a string map and run
 * the call on an IO thread, handling the reply on the main thread. Each callback first checks that
 * a view is still attached and does nothing otherwise. The subscription is passed to
 * addSubscription, and onCompleted dismisses the loading view.
 */
package com.renmerel.sskd.me.withdrawrecord;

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
import com.renmerel.sskd.entity.result.WithDrawRecordResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordPresent extends BasePresent<IRecordView> {
    /**
     * Sends params, a JSON object string such as a serialized BaseRequest, to witchDrawHistory;
     * the reply is parsed as WithDrawRecordResult and passed to showRecordView.
     */
    void getRecordData(String params) {
        // getView() is called here without a null check, so this must only be called while a view
        // is attached.
        getView().showLoadingView();

        Retrofit re = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi api = re.create(IncomeServiceApi.class);
        Map<String, String> paramsMap = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = api.witchDrawHistory(paramsMap).subscribeOn(Schedulers.io())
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
                        // A read or parse failure ends in showError and a log line; because onNext
                        // then returns normally, onCompleted still dismisses the loading view.
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "提现记录：" + data);
                            WithDrawRecordResult result = JSON.parseObject(data, WithDrawRecordResult.class);
                            getView().showRecordView(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });

        addSubscription(sub);
    }

    /**
     * Asks the server to run a withdrawal again. params is a serialized RewithdrawRequest carrying
     * the record's key. The reply is parsed as a BaseResult and handed to showReWithdrawResult,
     * which decides whether to reload the list.
     */
    void reWithdraw(String params) {
        getView().showLoadingView();

        Retrofit re = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        IncomeServiceApi api = re.create(IncomeServiceApi.class);
        Map<String, String> paramsMap = JSONObject.parseObject(params, new TypeReference<Map<String, String>>() {
        });
        // Same pipeline as getRecordData; only the endpoint, the log label and the result type
        // differ.
        Subscription sub = api.reWithdraw(paramsMap).subscribeOn(Schedulers.io())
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
                            Log.i("gao", "重新提现：" + data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showReWithdrawResult(result);

                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });

        addSubscription(sub);
    }
}
