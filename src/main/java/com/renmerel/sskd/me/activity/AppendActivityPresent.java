/*
 * Loads the activity gold records for an IAppendActivityView over HTTP and hands the parsed result
 * back to it. getData shows a loading view and builds a Retrofit client on every call. It turns
 * the JSON request string into a string map, runs the call on an IO thread and delivers results on
 * the main thread. The subscription is registered through addSubscription. Each callback returns
 * early when no view is attached.
 */
package com.renmerel.sskd.me.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.ActivityGoldResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppendActivityPresent extends BasePresent<IAppendActivityView> {

    /**
     * getView() is used here without a null check, so getData must be called while a view is
     * attached, as AppendActivity does right after attachView.
     */
    void getData(String request){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi serviceApi=retrofit.create(UserServiceApi.class);
        // Each top-level key of the request JSON becomes one entry of the map passed to
        // getActivityGoldRecord.
        Map<String,String> map = JSONObject.parseObject(request, new TypeReference<Map<String,String>>(){});
        Subscription subscription=serviceApi.getActivityGoldRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView()==null){
                            return;
                        }
                        // The loading view is hidden only here, on completion.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView()==null){
                            return;
                        }
                        // The base callback's error handling runs before the view shows its error.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView()==null){
                            return;
                        }
                        try {
                            // A failure while reading or parsing the body is caught below and
                            // shown as an error, so it does not reach onError.
                            String result=responseBody.string();
                            Log.i("gao", "record: "+result);
                            ActivityGoldResult activityGoldResult = JSON.parseObject(result, ActivityGoldResult.class);
                            getView().showRecordView(activityGoldResult);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:"+ e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }
}
