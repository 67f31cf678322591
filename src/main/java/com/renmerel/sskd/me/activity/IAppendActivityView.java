/*
 * Adds to the base view one callback that receives the parsed gold record result.
 */
package com.renmerel.sskd.me.activity;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.ActivityGoldResult;

public interface IAppendActivityView extends IBaseView {
    void showRecordView(ActivityGoldResult result);
}
