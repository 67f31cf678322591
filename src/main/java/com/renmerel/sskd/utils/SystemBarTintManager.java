/*
 * Keeps the activity's Window so later calls can recolour its navigation bar; the colour is an
 * ARGB int passed straight to Window.setNavigationBarColor.
 */
package com.renmerel.sskd.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

/**
 * Colours the system bars of one activity's window.
 */
public class SystemBarTintManager {
    private Window mWindow;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
    }

    /**
     * 设置底部导航栏颜色，5.0以下系统不支持，不做处理
     */
    public void setNavigationBarTintColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWindow.setNavigationBarColor(color);
        }
    }
}
