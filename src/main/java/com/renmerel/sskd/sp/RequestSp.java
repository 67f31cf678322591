package com.renmerel.sskd.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Request data kept across launches: the login token, and any value stored under its own key.
 * MyApplication.onCreate hands over the Context before the first call.
 */
public class RequestSp {
    private static final String SP_NAME = "request_sp";
    private static final String KEY_TOKEN = "token";
    private static SharedPreferences mSp;

    public static void init(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 取出key对应的值，没有保存过则返回key本身
     */
    public static String get(String key) {
        return mSp.getString(key, key);
    }

    public static void setToken(String token) {
        mSp.edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 没有登录过时返回""
     */
    public static String getToken() {
        return mSp.getString(KEY_TOKEN, "");
    }
}
