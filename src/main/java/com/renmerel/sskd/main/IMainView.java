/*
 * Declares the callbacks a main screen implements, so a presenter can hand it notification lists,
 * sign and game flags, tab dot markers and float icon data.
 */
package com.renmerel.sskd.main;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.FloatIconResult;
import com.renmerel.sskd.entity.result.MainNotificationResult;

public interface IMainView extends IBaseView{

    void showNotificationView(MainNotificationResult result);

    void showActivityConfigResult(String sign, String game);

    void showDot(String data);

    void showFloatIcon(String data);

    void showFloatIconInfoResult(FloatIconResult result);


}
