/*
 * Sends four message-screen requests, fetch and clear for notices and for announcements, and
 * passes each reply to the attached INoticeView. Every method follows the same steps: show loading
 * on the view, build a Retrofit client on Constant.Base_Url with the application's OkHttp client,
 * and turn the caller's JSON string into a map of string parameters. It then runs the call on the
 * io scheduler and receives the callbacks on the main thread. Replies come back as raw bodies and
 * are parsed with fastjson into NoticeResult or BaseResult. Each callback checks getView() for
 * null first, so a reply that arrives after the view is gone is dropped.
 */
package com.renmerel.sskd.me.message;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.MessageServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.NoticeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticePresent extends BasePresent<INoticeView> {

    /**
     * 获取通知消息数据
     */
    void getNoticeData(String data) {
        // This call has no null check, so the view must be attached when the method is invoked.
        getView().showLoadingView();
        // A new Retrofit instance and service proxy are built on each call, with the OkHttpClient
        // supplied by MyApplication.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        // The data is a serialized request object, such as FormRequest from NoticeFragment.
        // Parsing it into Map<String, String> turns each top-level field into one request
        // parameter.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn(io) runs the HTTP call off the main thread, and observeOn(mainThread)
        // delivers the callbacks on the main thread, so they can update views directly.
        Subscription sub = serviceApi.getUserNotices(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        if (getView() == null) {
                            return;
                        }
                        // In NoticeFragment this also finishes the list's load-more footer, so
                        // paging can continue after a reply.
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // RXCallBack's own error handling runs before the view is told to show the
                        // error.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                            // The body is read fully as one string. A read or parse failure is
                            // caught here, so the stream still completes and onCompleted still
                            // dismisses loading after showError.
                            String data = responseBody.string();
                            Log.i("dev","通知消息："+data);
                            NoticeResult result = JSON.parseObject(data, NoticeResult.class);
                            getView().showNoticeView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // The subscription is handed to addSubscription from BasePresent instead of being kept
        // here.
        addSubscription(sub);
    }

    /**
     * 清空消息
     */
    void clearNoticeData(String data) {
        // The clear steps mirror getNoticeData. NoticeFragment sends an empty BaseRequest here, so
        // the parameter map holds only that request's own fields.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // Clearing uses clearUserNotices and needs only the result code, not a list.
        Subscription sub = serviceApi.clearUserNotices(params)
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
                            Log.i("dev","通知消息："+data);
                            // showClearNoticeView empties the list only after checking this
                            // result's code.
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showClearNoticeView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * 获取公告数据
     */
    void getAnnouncesData(String data) {
        // Same loading, threading and null-check sequence as the notice fetch, but aimed at
        // announcements.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // getUserAnnounces replies in the same NoticeResult shape as notices, so the same result
        // class parses it.
        Subscription sub = serviceApi.getUserAnnounces(params)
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
                            Log.i("dev","公告："+data);
                            NoticeResult result = JSON.parseObject(data, NoticeResult.class);
                            // The parsed announcements go to showAnnouncesView instead of
                            // showNoticeView.
                            getView().showAnnouncesView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * 清空公告消息
     */
    void clearAnnouncesData(String data) {
        // Same sequence again for clearing announcements.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        MessageServiceApi serviceApi = retrofit.create(MessageServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // clearUserAnnounces takes the same string parameter map as the other three calls.
        Subscription sub = serviceApi.clearUserAnnounces(params)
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
                            Log.i("dev","公告消息："+data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            // The result goes to showClearAnnouncesView, keeping announcement and
                            // notice clears on separate view callbacks.
                            getView().showClearAnnouncesView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("dev", "onNext Exception:" + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
