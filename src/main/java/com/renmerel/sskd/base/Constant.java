/*
 * Shared app settings. APP_ROOT_DIR is the XTouTiao folder on external storage, where share images
 * are written, and LOG_VISIT_TIME scales visit ticks into the reported duration.
 */
package com.renmerel.sskd.base;

import android.os.Environment;

import java.io.File;

public class Constant {

    public static String Base_Url = "http://203.0.113.10/api/";
    public static String WECHAT_OFFICIAL_ACCOUNT = "示例公众号";
    public static   String IS_SHOW_SIGN = "";
    public static   String IS_SHOW_GAME = "";

    public static final String APP_DIR = "XTouTiao";
    public static final String APP_ROOT_DIR = Environment
            .getExternalStorageDirectory().getPath() + File.separator+APP_DIR;
    public static final int LOG_VISIT_TIME = 5;
}
