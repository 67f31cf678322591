/*
 * Callbacks the settings screen implements for its presenter: rebuilding the menu, reporting cache
 * size, and confirming a cleared cache.
 */
package com.renmerel.sskd.me.setting;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.been.SettingMenuBeen;

import java.util.List;

public interface ISettingView extends IBaseView{
    void showMenu(List<SettingMenuBeen> data);

    void showCacheSize(String cacheSize);

    void showClearCacheResult();
}
