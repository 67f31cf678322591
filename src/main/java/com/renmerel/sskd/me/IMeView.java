/*
 * Declares the callbacks a presenter uses to hand the menu list and the user-home result to the
 * screen.
 */
package com.renmerel.sskd.me;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.been.MeMenuBeen;
import com.renmerel.sskd.entity.result.UserHomeResult;

import java.util.List;

public interface IMeView extends IBaseView {

    void showMenuView(List<MeMenuBeen> data);

    void showUserHomeView(UserHomeResult result);

}
