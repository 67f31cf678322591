/*
 * Presenter that fetches reading-reward data for an IGetGoldView. Each method shows the loading
 * view, builds a Retrofit client on the app's shared OkHttpClient, and turns the JSON request
 * string into a query map. It then subscribes on an IO thread and delivers callbacks on the main
 * thread. onNext reads the raw body, parses it with fastjson and hands the result to the view;
 * onCompleted hides loading and onError shows an error. The callbacks check getView() for null, so
 * responses that arrive after detachView leave the view untouched.
 */
package com.renmerel.sskd.me.read;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.GoldServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.GoldByReadResult;
import com.renmerel.sskd.entity.result.YesterDayGoldResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetGoldPresent extends BasePresent<IGetGoldView> {
    void getYesterDayGoldNumber(String data){
        // getView() is used here without a null check, so attachView must already have run.
        getView().showLoadingView();
        // A new Retrofit instance is built for every call and only the OkHttpClient is shared; the
        // RxJava call adapter is what lets the service return an Observable to subscribe to.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        // The anonymous TypeReference keeps the generic Map<String,String> type for fastjson; each
        // field of the request object becomes one query parameter.
        Map<String,String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {});
        Subscription sub = serviceApi.getYesterdayGoldByRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView()==null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView()==null){
                            return;
                        }
                        // In this method RXCallBack's own onError runs only while a view is
                        // attached, and before the view shows its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView()==null){
                            return;
                        }
                        try{
                            // responseBody.string() consumes the body, so it is read once into a
                            // local string that is both logged and parsed.
                            String data = responseBody.string();
                            Log.i("app","yesterday: "+data);
                            YesterDayGoldResult yesterDayResult = JSON.parseObject(data, YesterDayGoldResult.class);
                            getView().showYesterDayGold(yesterDayResult);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("app","onNext Exception:"+e.toString());
                        }
                    }
                });
        // The subscription is handed to BasePresent's addSubscription.
        addSubscription(sub);
    }

    void getGoldRecord(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        Map<String, String> params  = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});
        // This is the same pipeline as getYesterDayGoldNumber, but it calls getGoldsByRead and
        // delivers a GoldByReadResult to showReadingRecord.
        Subscription sub = serviceApi.getGoldsByRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if(getView()==null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(getView()==null){
                            return;
                        }
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView()==null){
                            return;
                        }
                        try{
                            String data = responseBody.string();
                            Log.i("app","gold by read: "+data);
                            GoldByReadResult goldResult = JSON.parseObject(data, GoldByReadResult.class);
                            getView().showReadingRecord(goldResult);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("app","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
