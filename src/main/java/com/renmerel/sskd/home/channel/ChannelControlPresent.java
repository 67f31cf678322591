/*
 * Fetches, caches and saves the user's channel lists for an IChannelControlView. Each request
 * method takes a JSON object string and turns it into a string map of request parameters. It then
 * builds a Retrofit client on Constant.Base_Url with the app's shared OkHttpClient, runs the call
 * on the io scheduler with results on the main thread, and hands the subscription to
 * addSubscription. Responses are read as raw text and parsed with fastjson. Channel lists are also
 * written to DefaultDataSp, so getSaveUserNewChannel can show them on the next start before the
 * network answers.
 */
package com.renmerel.sskd.home.channel;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.ChannelServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.ChannelResult;
import com.renmerel.sskd.sp.DefaultDataSp;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChannelControlPresent extends BasePresent<IChannelControlView> {

    /**
     * Shows the loading view before the request; it is dismissed in onCompleted, which the error
     * path also reaches.
     */
    public void getUserNewChannel(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi api = retrofit.create(ChannelServiceApi.class);
        // Callers pass a serialized request object, such as JSON.toJSONString(new BaseRequest()),
        // whose fields become the request parameters.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = api.getUserNewChannels(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        // Results can arrive after the view is detached, so each callback returns
                        // early when getView() is null.
                        if (getView() == null) return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // RXCallBack.onError runs onCompleted, which dismisses the loading view.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            // string() consumes the body, so it is read once, and the same text is
                            // both parsed and cached.
                            String data = responseBody.string();
                            Log.i("gao", "--------------channel data: " + data);
                            ChannelResult channelResult = JSON.parseObject(data, ChannelResult.class);
                            // Parsing comes before caching, so a body that makes parseObject throw
                            // goes to showError and is never stored. The raw text, not the parsed
                            // object, is what getSaveUserNewChannel reads back.
                            DefaultDataSp.setNewChannel(data);
                            getView().showUserNewChannels(channelResult);
                        } catch (Exception e) {
                            Log.i("gao", "channel onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Uses getView() without a null check, so the view must already be attached; HomeFragment
     * calls this right after attachView. With a non-empty cache the stored list is shown first and
     * the server request follows; with none, only the request runs. Both branches send the same
     * empty BaseRequest.
     */
    public void getSaveUserNewChannel() {
        String saveData = DefaultDataSp.getNewChannelJson();
        if (!TextUtils.isEmpty(saveData)) {
            ChannelResult channelResult = JSON.parseObject(saveData, ChannelResult.class);
            DefaultDataSp.setNewChannel(saveData);
            getView().showUserNewChannels(channelResult);
            getUserNewChannel(JSON.toJSONString(new BaseRequest()));
        } else {
            getUserNewChannel(JSON.toJSONString(new BaseRequest()));
        }
    }

    /**
     * Shows no loading view, and its onError leaves the view alone, so a failed request changes
     * nothing on screen. A parsed result is cached under the video key and passed to
     * showUserVideoChannels.
     */
    public void getUserVideoChannel(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi api = retrofit.create(ChannelServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = api.getUserVideoChannels(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "getUserVideoChannel:" + data);
                            ChannelResult channelResult = JSON.parseObject(data, ChannelResult.class);
                            DefaultDataSp.setNewVideoChannel(data);
                            getView().showUserVideoChannels(channelResult);
                        } catch (Exception e) {
                            Log.i("gao", "Video onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Sends the parameter map to updateUserNewChannels and passes the reply, parsed as a
     * BaseResult, to showSaveUserNewChannelsResult. Nothing is written to DefaultDataSp here.
     */
    public void saveUserNewChannel(String data) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ChannelServiceApi api = retrofit.create(ChannelServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = api.updateUserNewChannels(params).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RXCallBack<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before the null check, so the base handling happens
                        // even when the view is gone.
                        super.onError(e);
                        if (getView() == null) return;
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) return;
                        try {
                            String data = responseBody.string();
                            Log.i("gao", "saveUserNewChannel  :" + data);
                            BaseResult result = JSON.parseObject(data, BaseResult.class);
                            getView().showSaveUserNewChannelsResult(result);
                        } catch (Exception e) {
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }
}
