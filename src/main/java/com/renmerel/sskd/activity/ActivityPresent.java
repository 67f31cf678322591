/*
 * Loads the data behind ActivityFragment through four requests that all follow the same shape.
 * Each one shows loading on the view, then builds a Retrofit client on Constant.Base_Url with the
 * application's OkHttpClient and the RxJava adapter. It converts the JSON request string into a
 * flat string map of parameters and calls one endpoint on the io scheduler. The response body is
 * delivered on the main thread, parsed with fastjson into the matching result type and passed to
 * the view's matching show method. Completion dismisses loading and failure shows an error. Each
 * subscription goes to addSubscription.
 */
package com.renmerel.sskd.activity;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.ActivityTaskResult;
import com.renmerel.sskd.entity.result.GameResult;
import com.renmerel.sskd.entity.result.SignDayResult;
import com.renmerel.sskd.entity.result.SignResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityPresent extends BasePresent<IActivityView> {
    /**
     * Requests the user activity data and passes an ActivityTaskResult to showActivityView. The
     * view must be attached when this is called, because showLoadingView runs without a null
     * check.
     */
    void getData(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        // The request string becomes the query map; for example, {"token":"abc"} becomes one
        // entry, token mapped to abc.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});

        // The network call runs on an io thread and callbacks run on the main thread, so the view
        // can be touched directly in them.
        Subscription sub = serviceApi.getUserActivity(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        // Each callback checks for a view first, because the view may be detached
                        // while the request is still in flight.
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        // The base handler runs before the view is told of the error.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            // The body is read once into a string. Failures from reading it or
                            // parsing the JSON are caught here and reported through showError
                            // instead of reaching the subscriber's onError.
                            String data = responseBody.string();
                            Log.i("sskd", "ActivityPresent: "+data);
                            ActivityTaskResult result = JSON.parseObject(data, ActivityTaskResult.class);
                            getView().showActivityView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("sskd", "onNext Exception:"+e.toString());
                        }
                    }
                });
        // Stored so the base presenter can manage the request together with its other
        // subscriptions.
        addSubscription(sub);
    }

    /**
     * Requests the sign-in day state and passes a SignDayResult to showSignView; showSignResult
     * calls it again after a successful sign.
     */
    void getSignData(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});

        Subscription sub = serviceApi.getSignInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            Log.i("sskd", "SignDayResult: "+data);
                            SignDayResult result = JSON.parseObject(data, SignDayResult.class);
                            getView().showSignView(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("sskd", "onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Requests the game list through OtherServiceApi instead of UserServiceApi and passes a
     * GameResult to showGameResult.
     */
    void getGame(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});

        Subscription sub = serviceApi.getGameInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            Log.i("sskd", "game: "+data);
                            GameResult result = JSON.parseObject(data, GameResult.class);
                            getView().showGameResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("sskd", "onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Posts a sign-in and passes a SignResult to showSignResult; it is triggered by the fragment's
     * sign button.
     */
    void signDay(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>(){});

        Subscription sub = serviceApi.signDay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if(getView() == null){
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(getView() == null){
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if(getView() == null){
                            return;
                        }
                        try {
                            String data = responseBody.string();
                            Log.i("sskd", "Sign Result: "+data);
                            SignResult result = JSON.parseObject(data, SignResult.class);
                            getView().showSignResult(result);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("sskd", "onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }
}
