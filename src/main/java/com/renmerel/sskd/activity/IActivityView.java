/*
 * Callbacks ActivityPresent uses to hand parsed server results to its view: the task data, the
 * sign-in day state, a sign-in outcome and the game list.
 */
package com.renmerel.sskd.activity;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.ActivityTaskResult;
import com.renmerel.sskd.entity.result.GameResult;
import com.renmerel.sskd.entity.result.SignDayResult;
import com.renmerel.sskd.entity.result.SignResult;

public interface IActivityView extends IBaseView {
    void showActivityView(ActivityTaskResult result);
    void showSignView(SignDayResult result);
    void showSignResult(SignResult result);
    void showGameResult(GameResult result);
}
