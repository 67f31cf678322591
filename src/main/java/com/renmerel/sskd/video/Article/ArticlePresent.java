/*
 * Fetches one page of articles for an IArticleView. getData turns the fragment's JSON request into
 * query parameters, runs the call on an IO thread, and parses the response body into an
 * ArticlesResult on the main thread. It then hands the result to showDataView along with the
 * caller's type flag, so the view can tell a refresh from a load-more. Network errors and parse
 * failures both reach the view as showError.
 */
package com.renmerel.sskd.video.Article;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.ArticlesResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlePresent extends BasePresent<IArticleView> {

    /**
     * type is never read here, only passed back. data must be a JSON object that parses into a
     * string map.
     */
    void getData(final int type, String data) {
        Log.i("gao","请求参数："+data);
        // A new Retrofit instance and service are built on each call, sharing the application's
        // OkHttp client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi service = retrofit.create(OtherServiceApi.class);

        Map<String, String> map = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});
        Subscription subs = service.getArticles(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After detachView the view is null, so a late error is dropped instead of
                        // touching a destroyed fragment.
                        if(ArticlePresent.this.getView() == null) return;
                        super.onError(e);
                        ArticlePresent.this.getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody resultData) {
                        // Same detach guard for a response that arrives after the fragment is
                        // destroyed.
                        if(ArticlePresent.this.getView() == null) return;
                        // Catches failures in reading the body, in parsing, and inside
                        // showDataView itself; all of them are turned into showError.
                        try {
                            String data = resultData.string();
                            Log.i("gao", "artice : " + data);
                            //字符串转换json
                            ArticlesResult result = JSON.parseObject(data, ArticlesResult.class);
                            //数据回调
                            ArticlePresent.this.getView().showDataView(type, result);
                        } catch (Exception e) {
                            ArticlePresent.this.getView().showError();
                            Log.i("gao", "onNext Exception:" + e.toString());
                        }
                    }

                });
        // The subscription is handed to the base presenter's addSubscription.
        addSubscription(subs);
    }

}
