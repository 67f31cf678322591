/*
 * Callbacks through which RecordPresent delivers the withdrawal history and the reply to a
 * repeated withdrawal to a screen.
 */
package com.renmerel.sskd.me.withdrawrecord;

import com.renmerel.sskd.base.IBaseView;
import com.renmerel.sskd.entity.result.BaseResult;
import com.renmerel.sskd.entity.result.WithDrawRecordResult;

public interface IRecordView extends IBaseView {

    void showRecordView(WithDrawRecordResult result);

    void showReWithdrawResult(BaseResult result);
}
