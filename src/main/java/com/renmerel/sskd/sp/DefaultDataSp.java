/*
 * Wraps one private SharedPreferences file with a static getter and setter per key, and every
 * setter writes with apply(). init must run before any other method, since mSp stays null until
 * then and every accessor dereferences it. String getters fall back to an empty string, and the
 * guide flag falls back to false, when nothing was stored.
 */
package com.renmerel.sskd.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App state kept across launches: update prompt date, guide flags, notices already shown and the
 * channel lists last received. MyApplication.onCreate hands over the Context before the first call.
 */
public class DefaultDataSp {
    private static final String SP_NAME = "default_data_sp";
    private static final String KEY_CHECK_UPDATE_DATE = "check_update_date";
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_MASK_GUIDE_VERSION = "mask_guide_version";
    private static final String KEY_RECORD_NOTIFICATION_URI = "record_notification_uri";
    private static final String KEY_NEW_CHANNEL = "new_channel";
    private static final String KEY_NEW_VIDEO_CHANNEL = "new_video_channel";
    /**
     * Shared by all methods and assigned by init; calling init again opens the same named file.
     */
    private static SharedPreferences mSp;

    public static void init(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 上次弹出更新提示的日期和版本，没有时返回""
     */
    public static String getCheckUpdateDate() {
        return mSp.getString(KEY_CHECK_UPDATE_DATE, "");
    }

    public static void setCheckUpdateDate(String date) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new date.
        mSp.edit().putString(KEY_CHECK_UPDATE_DATE, date).apply();
    }

    /**
     * 是否已经看过引导页
     */
    public static boolean isGuide() {
        return mSp.getBoolean(KEY_GUIDE, false);
    }

    public static void setGuide(boolean guide) {
        mSp.edit().putBoolean(KEY_GUIDE, guide).apply();
    }

    /**
     * 看完蒙层引导时的版本名，没有时返回""
     */
    public static String getMaskGuideVersion() {
        return mSp.getString(KEY_MASK_GUIDE_VERSION, "");
    }

    public static void setMaskGuideVersion(String version) {
        mSp.edit().putString(KEY_MASK_GUIDE_VERSION, version).apply();
    }

    /**
     * 已经弹出过的公告链接，以"、"连接，没有时返回""
     */
    public static String getRecordNotificationUri() {
        return mSp.getString(KEY_RECORD_NOTIFICATION_URI, "");
    }

    public static void setRecordNotificationUri(String uris) {
        mSp.edit().putString(KEY_RECORD_NOTIFICATION_URI, uris).apply();
    }

    /**
     * 缓存的新闻频道json，没有时返回""
     */
    public static String getNewChannelJson() {
        return mSp.getString(KEY_NEW_CHANNEL, "");
    }

    /**
     * A null json removes the entry, so getNewChannelJson then falls back to "".
     */
    public static void setNewChannel(String json) {
        mSp.edit().putString(KEY_NEW_CHANNEL, json).apply();
    }

    /**
     * 缓存视频频道json
     */
    public static void setNewVideoChannel(String json) {
        mSp.edit().putString(KEY_NEW_VIDEO_CHANNEL, json).apply();
    }
}
