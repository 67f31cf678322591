/*
 * Sends four requests to the OtherServiceApi service and passes the replies to an IMainView. Every
 * method follows the same path: it parses its JSON argument into a string-to-string parameter map
 * and builds a Retrofit instance on Constant.Base_Url with the application's shared OkHttpClient
 * and an RxJava call adapter. It then runs the call on the io scheduler, handles the reply on the
 * Android main thread, and registers the Subscription with addSubscription from BasePresent.
 * getConfig stores one value in a static Constant field, pushes display flags to the view, and
 * calls getNotification when the reply reports a positive notice count.
 */
package com.renmerel.sskd.main;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.FloatIconResult;
import com.renmerel.sskd.entity.result.MainNotificationResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound to IMainView, so getView() in the callbacks returns the screen that shows dots, float
 * icons, activity switches and notifications.
 */
public class MainPresent extends BasePresent<IMainView> {

    /**
     * Reports client data; the reply body is only logged, and nothing reaches the view.
     */
    void reportClient(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // The anonymous TypeReference subclass keeps the generic Map<String, String> type at
        // runtime so fastjson builds a string-valued map; for example {"a":"1"} becomes a
        // one-entry map with key a and value 1.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn moves the network call off the main thread, and observeOn brings onNext and
        // onError back to it so the callbacks may touch views.
        Subscription sub = serviceApi.reportClient(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // ResponseBody.string() reads and closes the body, so it can be read
                            // only once; an exception while reading is caught and nothing else
                            // happens.
                            Log.i("gao", "reportClient : " + responseBody.string());
                        } catch (Exception e) {
                        }
                    }
                });
        // Handing the Subscription to the base class lets the presenter keep track of the request
        // beyond this method.
        addSubscription(sub);
    }

    /**
     * Fetches the remote configuration and fans it out to a static constant, the view, and
     * possibly a follow-up notification request.
     */
    void getConfig(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getConfig(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The body is read once into a local that shadows the method parameter
                            // data, because the body cannot be read a second time.
                            String data = responseBody.string();
                            Log.i("gao", "getConfig : " + data);
                            // Only the object under the "data" key is used; if it is absent,
                            // dataResult is null and the view gets no update at all. A body that
                            // is not JSON throws here, and the catch below ends the handler.
                            JSONObject dataResult = JSON.parseObject(data).getJSONObject("data");
                            if (dataResult != null) {
                                String weichatOfficalAccount = dataResult.getString("wechat.official.account");
                                // Written into a static field, so the value is visible app-wide
                                // after this reply and until the next getConfig reply.
                                Constant.WECHAT_OFFICIAL_ACCOUNT = weichatOfficalAccount;

                                // getIntValue yields 0 for a missing key, so a missing count, like
                                // zero or a negative count, skips the notification request.
                                int count = dataResult.getIntValue("valid.notice.count");
                                if (count > 0) {
                                    // A fresh BaseRequest is serialized to JSON, and
                                    // getNotification parses it back into the parameter map, so
                                    // that object's fields become the request parameters.
                                    getNotification(JSON.toJSONString(new BaseRequest()));
                                }

                                String isShowHot = dataResult.getString("show.red.dot");
                                // The flag goes to the view as a raw string, which is null when
                                // the key is missing; the view decides what counts as on.
                                getView().showDot(isShowHot);

                                String isShowSign = dataResult.getString("enable.sign.in");
                                String isShowGame = dataResult.getString("enable.game");
                                // The sign-in and game switches travel together in one view call.
                                getView().showActivityConfigResult(isShowSign, isShowGame);

                                String isShowFloatIcon = dataResult.getString("show.float.icon");
                                getView().showFloatIcon(isShowFloatIcon);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Requests the float icon details and hands the parsed FloatIconResult to the view.
     */
    void getFloatIconInfo(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getFloatIconInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike reportClient and getConfig, this error path only logs and does
                        // not call RXCallBack.onError.
                        Log.i("gao", "getFloatIconInfo error: " + e.toString());
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "getFloatIconInfo : " + data);
                            // Parsing into FloatIconResult happens before the view call, so a
                            // malformed body throws into the catch and the view is not called.
                            FloatIconResult result = JSON.parseObject(data, FloatIconResult.class);
                            getView().showFloatIconInfoResult(result);
                        } catch (Exception e) {
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Requests the notice list; getConfig also calls it when the configured notice count is above
     * zero.
     */
    void getNotification(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getNotices(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Network errors produce no output here; only failures while reading or
                    // parsing the body are logged below.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "notification: " + data);
                            MainNotificationResult result = JSON.parseObject(data, MainNotificationResult.class);
                            // The view receives the whole MainNotificationResult and decides what
                            // to show.
                            getView().showNotificationView(result);
                        } catch (Exception e) {
                            Log.i("gao", "error: " + e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
