/*
 * Fetches share-link, income, new-friend, friend-gold and user-home data from the server and hands
 * each parsed result to the attached IApprenticeView. The five request methods follow one path.
 * Each shows the loading view and builds a Retrofit client on the application's shared
 * OkHttpClient. It turns the caller's JSON string into a string map of request parameters and runs
 * the call on the IO scheduler, with callbacks on the main thread. The body is read as text,
 * parsed with fastjson into the matching result class and passed to one view method. A failed
 * request or a failed parse shows the error view instead. Each subscription is registered with the
 * base presenter, and every callback returns early once the view is gone.
 */
package com.renmerel.sskd.apprentice;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.api.GoldServiceApi;
import com.renmerel.sskd.api.IncomeServiceApi;
import com.renmerel.sskd.api.OtherServiceApi;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.FriendGoldResult;
import com.renmerel.sskd.entity.result.NewFriendsResult;
import com.renmerel.sskd.entity.result.ShareResult;
import com.renmerel.sskd.entity.result.TotalEarnResult;
import com.renmerel.sskd.entity.result.UserHomeResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApprenticePresent extends BasePresent<IApprenticeView>{

    /**
     * Requests share-link data and delivers it to showShareUrlResult. ShareIncomeActivity, for
     * example, passes a serialized ShareRequest carrying type 1 and the app's version code, and
     * that object's top-level fields become the request parameters.
     */
    void getShareUrl(String data) {
        // This runs before any null check, so the view must already be attached when the method is
        // called.
        getView().showLoadingView();
        // A new Retrofit instance is built on every call, all on the application's shared
        // OkHttpClient. The RxJava call adapter is what lets the service method return an
        // Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        OtherServiceApi serviceApi = retrofit.create(OtherServiceApi.class);
        // Malformed JSON makes fastjson throw here, before any request is made.
        Map<String, String> params = JSONObject.parseObject(data,
                new TypeReference<Map<String, String>>(){});
        Log.i("gao","share url request "+data);
        // The network work runs on the IO scheduler, and the callbacks run on the main thread
        // because they update views.
        Subscription sub = serviceApi.getShareLink(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    // For a successful call, onCompleted follows the single onNext, so the loading
                    // view is dismissed only after the result has been handed over.
                    @Override
                    public void onCompleted() {
                        // A response can arrive after the view has gone, so each callback stops
                        // here in that case.
                        if (getView()==null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null)
                            return;
                        // The base callback's own error handling runs first, then the view shows
                        // its error state.
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView()==null)
                            return;
                        try{
                            // string() reads the whole body into memory, and an OkHttp body can be
                            // consumed only once.
                            String data = responseBody.string();
                            Log.i("gao","share: "+data);
                            // Both a read failure and a fastjson parse failure land in the catch
                            // below, which shows the error view in place of a result.
                            ShareResult result = JSON.parseObject(data, ShareResult.class);
                            getView().showShareUrlResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        // Registers the subscription with the base presenter.
        addSubscription(sub);
    }
    /**
     * Same flow as getShareUrl, but against the income service. The TotalEarnResult goes to
     * showIncomeResult.
     */
    void getUserTotalEarn(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        IncomeServiceApi serviceApi = retrofit.create(IncomeServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data,
                new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.getUserTotalEarn(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if (getView()==null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null)
                            return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView()==null)
                            return;
                        try{
                            String data = responseBody.string();
                            Log.i("gao","total earn: "+data);
                            TotalEarnResult result = JSON.parseObject(data, TotalEarnResult.class);
                            getView().showIncomeResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Same flow, against the gold service's latest-friends call. The NewFriendsResult goes to
     * showNewFriendResult.
     */
    void getNewFriend(String data) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data,
                new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.getLatestFriends(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if (getView()==null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null)
                            return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView()==null)
                            return;
                        try{
                            String data = responseBody.string();
                            Log.i("gao","getNewFriend: "+data);
                            NewFriendsResult result = JSON.parseObject(data, NewFriendsResult.class);
                            getView().showNewFriendResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Same flow, also on the gold service, for the latest gold earned through friends. The
     * FriendGoldResult goes to showFriendGoldResult.
     */
    void getFriendGold(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        GoldServiceApi serviceApi = retrofit.create(GoldServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data,
                new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.getLatestGoldByFriends(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if (getView()==null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null)
                            return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView()==null)
                            return;
                        try{
                            String data = responseBody.string();
                            Log.i("gao","getFriendGold: "+data);
                            FriendGoldResult result = JSON.parseObject(data, FriendGoldResult.class);
                            getView().showFriendGoldResult(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

    /**
     * Same flow, against the user service's user-info call. The UserHomeResult goes to
     * showUserHomeView.
     */
    void getUserHomeData(String data){
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        Map<String, String> params = JSONObject.parseObject(data,
                new TypeReference<Map<String, String>>(){});
        Subscription sub = serviceApi.getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>(){
                    @Override
                    public void onCompleted() {
                        if (getView()==null)
                            return;
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView()==null)
                            return;
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView()==null)
                            return;
                        try{
                            String data = responseBody.string();
                            Log.i("gao","user home: "+data);
                            UserHomeResult result = JSON.parseObject(data, UserHomeResult.class);
                            getView().showUserHomeView(result);
                        }catch (Exception e){
                            getView().showError();
                            Log.i("gao","onNext Exception:"+e.toString());
                        }
                    }
                });
        addSubscription(sub);
    }

}
