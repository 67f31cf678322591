package com.renmerel.sskd.application;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.sp.DefaultDataSp;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.utils.CheckBaseUrlUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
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
        mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new MemoryCookieJar())
                .build();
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

    /**
     * Keeps the cookies in memory for the life of the process.
     */
    private static class MemoryCookieJar implements CookieJar {
        private final List<Cookie> mCookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                //同名的cookie以新的为准
                for (int i = mCookies.size() - 1; i >= 0; i--) {
                    Cookie old = mCookies.get(i);
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        mCookies.remove(i);
                    }
                }
                mCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = mCookies.size() - 1; i >= 0; i--) {
                Cookie cookie = mCookies.get(i);
                if (cookie.expiresAt() < now) {
                    mCookies.remove(i);
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
