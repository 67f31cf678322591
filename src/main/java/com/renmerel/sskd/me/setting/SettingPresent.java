package com.renmerel.sskd.me.setting;

import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.BasePresent;
import com.renmerel.sskd.entity.been.SettingMenuBeen;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the settings screen: builds the menu and measures and clears the app's cache
 * directories. Nothing here goes to the server.
 */
public class SettingPresent extends BasePresent<ISettingView> {

    /**
     * Builds the 9 menu rows. Their order must match SettingActivity.onItemClick; rows 2 and 5 are
     * separators (type 1). cacheSize is shown beside "清除缓存".
     */
    public void getMenu(String cacheSize) {
        List<SettingMenuBeen> result = new ArrayList<>();
        String[] strs = {"修改密码", "完善资料", "", "清除缓存", "我要反馈", "", "检查更新", "关于我们", "用户协议"};
        int[] types = {0, 0, 1, 0, 0, 1, 0, 0, 0};
        for (int i = 0; i < strs.length; i++) {
            SettingMenuBeen been = new SettingMenuBeen();
            been.setMenu(strs[i]);
            been.setType(types[i]);
            if (i == 3) {
                been.setMenuDesc(cacheSize);
            }
            result.add(been);
        }
        getView().showMenu(result);
    }

    /**
     * Adds up the internal and external cache directories and reports the size as text, for
     * example "0K", "356K" or "12.5M".
     */
    public void getCacheSize() {
        MyApplication context = MyApplication.getInstance();
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        getView().showCacheSize(formatSize(size));
    }

    /**
     * Deletes everything inside the internal and external cache directories, keeping the
     * directories themselves.
     */
    public void clearCache() {
        MyApplication context = MyApplication.getInstance();
        deleteFolderContent(context.getCacheDir());
        deleteFolderContent(context.getExternalCacheDir());
        getView().showClearCacheResult();
    }

    /**
     * A missing directory (no external storage) counts as empty.
     */
    private long getFolderSize(File dir) {
        long size = 0;
        if (dir == null || !dir.exists()) {
            return size;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return size;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                size += getFolderSize(file);
            } else {
                size += file.length();
            }
        }
        return size;
    }

    private void deleteFolderContent(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFolderContent(file);
            }
            file.delete();
        }
    }

    /**
     * Below 1M the size is shown in whole K, otherwise in M with one decimal.
     */
    private String formatSize(long size) {
        long kb = size / 1024;
        if (kb < 1024) {
            return kb + "K";
        }
        return String.format(Locale.US, "%.1fM", kb / 1024f);
    }
}
