/*
 * Static helpers over an Android Context. They read the app's version code and name and the
 * channel meta-data from the package manager, and read the device id and screen size. They copy
 * text to the clipboard and hand links to other apps through view or dial intents. The version,
 * device id and channel readers return 0 or an empty string on failure. The intent launchers log
 * and drop any exception, so callers never see an error from them.
 */
package com.renmerel.sskd.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

public class AppUtils {

    /**
     * Meta-data key in the manifest's application element that names the channel the apk was
     * packed for.
     */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * 获取版本号，读取失败返回0
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package details; NameNotFoundException is the only failure
            // caught.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 获取版本名，读取失败返回""
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 获取设备IMEI，没有权限或者取不到时返回""
     */
    public static String getIMEI(Context context) {
        try {
            // Any exception is caught, including the SecurityException thrown without the
            // phone-state permission, so a missing permission yields "".
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 屏幕宽高，单位px：{宽, 高}
     */
    public static int[] getScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read from the resources' current metrics, so the values follow the present orientation.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * 用浏览器打开链接
     */
    public static void goWebChorme(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // CATEGORY_BROWSABLE limits the match to activities that accept links opened from a
            // browser; downLoadByWeb leaves it out.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets a non-Activity Context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.i("gao", "goWebChorme error: " + e.toString());
        }
    }

    /**
     * 交给浏览器下载
     */
    public static void downLoadByWeb(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.i("gao", "downLoadByWeb error: " + e.toString());
        }
    }

    /**
     * 打开拨号界面，url形如 tel:10086
     */
    public static void callPhone(Context context, String url) {
        try {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.i("gao", "callPhone error: " + e.toString());
        }
    }

    /**
     * 复制文字到剪贴板
     */
    public static void copy(String text, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the copied content is the text argument.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 读取apk打包时写入的渠道信息，没有时返回""
     */
    public static String readChannelFromApkMetaInfo(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return "";
            }
            // A channel made of digits only is read back by the package manager as a number.
            Object channel = info.metaData.get(CHANNEL_KEY);
            // The Bundle holds an all-digit channel as an Integer, for example 1001, and
            // String.valueOf turns it into "1001".
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
