package com.renmerel.sskd.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.sp.DefaultDataSp;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.CheckBaseUrlUtil;

import okhttp3.OkHttpClient;

/**
 * Holds what the whole app shares: the one OkHttpClient every request goes through, the Glide
 * options for round avatars and the user data of the last user-home answer.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private OkHttpClient mOkHttpClient;
    private RequestOptions mCircleOptions;
    private UserHomeBeen mUserHomeBeen;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mOkHttpClient = new OkHttpClient();
        RequestSp.init(this);
        DefaultDataSp.init(this);
        //恢复上次登录的token
        BaseRequest.token = RequestSp.getToken();
        //检测可用的服务器地址
        CheckBaseUrlUtil.checkBaseUrl();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 圆形头像，加载中和失败时显示默认头像
     */
    public RequestOptions getCircleOptions() {
        if (mCircleOptions == null) {
            mCircleOptions = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_default_head)
                    .error(R.drawable.ic_default_head);
        }
        return mCircleOptions;
    }

    /**
     * Null until a user-home answer has been stored with setUserHomeBeen.
     */
    public UserHomeBeen getUserBeen() {
        return mUserHomeBeen;
    }

    public void setUserHomeBeen(UserHomeBeen userHomeBeen) {
        mUserHomeBeen = userHomeBeen;
    }
}
