/*
 * Presenter for the personal page: it builds the menu locally and loads user-home data over the
 * network, reporting both through IMeView. getMenu derives the entries from parallel arrays and
 * the optional user. getUserHomeData builds a Retrofit service and turns the JSON request into a
 * parameter map. It runs the call on the IO scheduler and delivers results on the main thread. The
 * view must be attached before either call, and each network callback returns early once the view
 * is detached.
 */
package com.renmerel.sskd.me;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.renmerel.sskd.R;
import com.renmerel.sskd.api.UserServiceApi;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.been.MeMenuBeen;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.result.UserHomeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MePresent extends BasePresent<IMeView> {

    public void getMenu(UserHomeBeen userBeen) {
        List<MeMenuBeen> result = new ArrayList<>();
        // strs, types and rids are parallel arrays read by the same index, so all three must keep
        // twelve entries in matching order; type 1 marks entries 0, 5 and 8, which also have icon
        // 0.
        String[] strs = {"阅读得金币", "收徒，得大奖，享分成", "转发分享，传播阅读价值", "参加活动赢奖励", "阅读文章得金币", "换零钱", "金币转换零钱", "我要提现", "其他", "输入师父邀请码", "常见问题","新手指引"};
        int[] types = {1, 0, 0, 0, 0, 1, 0, 0, 1, 0, 0,0};
        int[] rids = {0, R.drawable.ic_me_recommend, R.drawable.ic_me_money_pig,
                R.drawable.ic_me_append_activity, R.drawable.ic_me_credit,
                0, R.drawable.ic_me_income, R.drawable.ic_me_cash,
                0, R.drawable.ic_me_invitation_code, R.drawable.ic_me_question,R.drawable.ic_me_guide};
        for (int i = 0; i < strs.length; i++) {
            MeMenuBeen been = new MeMenuBeen();
            // Only indices 1, 2, 3, 4 and 7 get a description; the others keep the MeMenuBeen
            // default.
            if (i == 1) {
                been.setMenuDesc("无上限，任性赚");
            }
            if (i == 2) {
                been.setMenuDesc("");
            }
            if (i == 3) {
                been.setMenuDesc("收徒大赛，签到");
            }
            if (i == 4) {
                // Falls back to 0 when no user is known; for example, getTodayEarn 35 gives a
                // description ending in 35.
                int todayEarn = 0;
                if (userBeen != null) {
                    todayEarn = userBeen.getTodayEarn();
                }
                been.setMenuDesc("今日得金币" + todayEarn);
            }
            if (i == 7) {
                been.setMenuDesc("最低2元 即可提现");
            }
            been.setIc(rids[i]);
            been.setMenu(strs[i]);
            been.setType(types[i]);
            result.add(been);
        }
        // users who already have a master don't need the invite-code entry
        if (userBeen != null && userBeen.isHasParent()) {
            // remove(int) deletes by position after the full list is built, so index 9 is still
            // the invite-code entry; entries 10 and 11 then move to 9 and 10.
            result.remove(9);
        }
        // Delivered synchronously on the caller's thread, unlike getUserHomeData.
        getView().showMenuView(result);
    }

    void getUserHomeData(String data) {
        // Shown before the request starts; onCompleted dismisses it.
        getView().showLoadingView();
        // A new Retrofit instance is built on each call, reusing the application's shared OkHttp
        // client.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        UserServiceApi serviceApi = retrofit.create(UserServiceApi.class);
        // Each top-level field of the caller's JSON object becomes one string parameter of
        // getUserInfo.
        Map<String, String> params = JSONObject.parseObject(data, new TypeReference<Map<String, String>>() {
        });
        Subscription sub = serviceApi.getUserInfo(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The view may be detached while the request is in flight, so every
                        // callback checks getView() first.
                        if (MePresent.this.getView()==null){
                            return;
                        }
                        MePresent.this.getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (MePresent.this.getView()==null){
                            return;
                        }
                        super.onError(e);
                        MePresent.this.getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (MePresent.this.getView()==null){
                            return;
                        }
                        try {
                            // string() reads the whole body at once, and an OkHttp body can be
                            // read only once.
                            String data = responseBody.string();
                            Log.i("MePresent", "user home: " + data);
                            UserHomeResult result = JSON.parseObject(data, UserHomeResult.class);
                            MePresent.this.getView().showUserHomeView(result);
                        } catch (Exception e) {
                            MePresent.this.getView().showError();
                            Log.i("MePresent", "onNext Exception:" + e.toString());
                        }
                    }
                });
        // Handed to the base presenter so the subscription is tracked with its others.
        addSubscription(sub);
    }
}
