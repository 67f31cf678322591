/*
 * Callbacks GetGoldPresent uses to hand parsed reading-reward results to the screen on the main
 * thread.
 */
package com.renmerel.sskd.me.read;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.GoldByReadResult;
import com.renmerel.sskd.entity.result.YesterDayGoldResult;

public interface IGetGoldView extends IBaseView{
    void showYesterDayGold(YesterDayGoldResult result);

    void showReadingRecord(GoldByReadResult result);
}
