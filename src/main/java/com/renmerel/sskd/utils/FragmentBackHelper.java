package com.renmerel.sskd.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Lets the visible fragments of an activity handle the back key before the activity does.
 */
public class FragmentBackHelper {

    /**
     * Fragments that want the back key first implement this and return true when they used it.
     */
    public interface FragmentBackHandler {
        boolean onBackPressed();
    }

    /**
     * 把返回键交给当前可见的Fragment，有Fragment处理了返回true
     */
    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible() && fragment instanceof FragmentBackHandler) {
                if (((FragmentBackHandler) fragment).onBackPressed()) {
                    return true;
                }
            }
        }
        return false;
    }
}
