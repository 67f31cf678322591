/*
 * Fetches share metadata for an article and passes it to the attached IShareArticleView.
 * getShareArticleInfo shows the loading view, builds a Retrofit client on the application's
 * OkHttpClient, and turns the JSON request into a string map for the API call. The call runs on an
 * IO thread and its results arrive on the main thread. Each callback first checks getView(), so
 * nothing is done once no view is attached.
 */
package com.renmerel.sskd.video;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.ShareArticleResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareArticlePresent extends BasePresent<IShareArticleView> {
    /**
     * data must be a JSON object, and each key becomes a request parameter; for example
     * {"uri":"a1"} sends uri=a1.
     */
    void getShareArticleInfo(String data) {
        getView().showLoadingView();
        // A new Retrofit instance is built on each call, but it shares the application's
        // OkHttpClient.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> maps = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = serviceApi.getShareArticleContent(maps)
                .subscribeOn(Schedulers.io())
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
                        // super.onError runs only while a view is attached; after it, the view
                        // shows its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        // A read or parse failure shows the error state. A result that parses is
                        // passed on whatever its code, and the view decides whether to accept it.
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "getShareArticleInfo: " + data);
                            ShareArticleResult result = JSON.parseObject(data, ShareArticleResult.class);
                            getView().showShareArticleResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(subscription);
    }
}
