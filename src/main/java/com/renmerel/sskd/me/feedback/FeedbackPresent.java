/*
 * Sends a feedback request and reports the outcome to an IFeedbackView. feedback() shows a loading
 * view, builds a Retrofit client over the application's OkHttp client, turns the JSON request into
 * a string map and sends it. The network call runs on an io thread and the callbacks run on the
 * Android main thread. The raw body is parsed into a BaseResult and passed to showFeedbackResult,
 * while errors end in showError.
 */
package com.renmerel.sskd.me.feedback;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresent extends BasePresent<IFeedbackView> {

    void feedback(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);

        // Parses the JSON from FeedBackActivity.submit back into a string map, which
        // OtherServiceApi's feedback() takes as its parameters.
        Map<String,String> params = JSONObject.parseObject(data,new TypeReference<Map<String,String>>(){});
        Subscription sub = serviceApi.feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Each callback returns early once the view is gone, so a reply after the
                        // screen closes touches nothing.
                        if (getView() == null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null)
                            return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null)
                            return;
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "face back: " + data);
                            // A body that cannot be read or parsed lands in the catch and shows
                            // the error view instead of a result.
                            BaseResult result = JSON.parseObject(data,BaseResult.class);
                            getView().showFeedbackResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:" +e.toString());
                        }
                    }
                });
        // addSubscription hands the subscription over to BasePresent.
        addSubscription(sub);
    }
}
