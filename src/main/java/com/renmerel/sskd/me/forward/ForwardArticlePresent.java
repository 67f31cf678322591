/*
 * Fetches the forwarding record for an attached IForwardArticleView. It shows the loading view,
 * builds a Retrofit client on the application's OkHttpClient with the RxJava adapter, and turns
 * the JSON request string into a string map of call parameters. The call runs on the IO scheduler
 * and reports back on the main thread. onNext reads the body text, parses it into
 * ArticleRecordResult and hands it to the view. Each callback first returns if the view has been
 * detached.
 */
package com.renmerel.sskd.me.forward;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.ArticleRecordResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForwardArticlePresent extends BasePresent<IForwardArticleView> {

    void getArticleRecord(String data) {
        // No null check here, so this must only be called while a view is attached.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // Flattens the JSON request into the string map that the API method takes as its
        // parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getArticleRecord(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may be detached by the time the reply arrives, for example
                        // after the activity is destroyed.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // The base callback's error handling runs before the view shows its error
                        // state.
                        super.onError(e);
                        getView().showError();


                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // string() reads and consumes the whole body, so it is read once and
                            // the text is reused.
                            String data = responseBody.string();
                            Log.i("gao", "showArticleRecordResult: " + data);
                            ArticleRecordResult result = JSON.parseObject(data,ArticleRecordResult.class);
                            getView().showArticleRecordResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }

                    }
                });
        // Registered with the presenter base so that the subscription is tracked with the
        // presenter's others.
        addSubscription(sub);
    }
}
