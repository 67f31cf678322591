/*
 * Tests the withdrawal history. A 2 yuan withdrawal is submitted, and the history screen is built
 * from the intent that submission started. Its rows are read as money, status and re-withdraw
 * button, where a hidden button reads "-". A settled day marks the withdrawal failed.
 * Re-withdrawing through the confirm dialog must then resubmit that record, and a second screen
 * opened before the resubmission must be refused by the server.
 */
package com.renmerel.sskd.me.withdrawrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.entity.result.WithDrawRecordResult;
import com.renmerel.sskd.me.income.MoneyTestBase;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WithDrawRecordActivityTest extends MoneyTestBase {
    private static final int[] ROW = {R.id.tv_withdraw_money, R.id.tv_withdraw_status, R.id.btn_rewithdraw};

    /**
     * The withdrawal waits; the night fails it (no WeChat bound below 200 yuan); re-withdrawal after
     * the confirm dialog makes it wait again, and a screen still showing it failed is refused.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedWithdrawalIsSubmittedAgain() throws Exception {
        userWithMoney("13800000001");
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("2");
        withdraw.findViewById(R.id.btn_submit).performClick();
        settle();
        WithDrawRecordActivity activity = Robolectric.buildActivity(WithDrawRecordActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("提现记录", text(activity, R.id.tv_activity_title));
        assertEquals(activity.getString(R.string.cash_record_time_tip, Constant.WECHAT_OFFICIAL_ACCOUNT),
                text(activity, R.id.tv_tips));
        assertEquals("2.00元|提现中|-", rows(activity.findViewById(R.id.rcy_record), ROW));
        server.settleDay();
        activity = open(WithDrawRecordActivity.class);
        // Opened now, before the resubmission, so its list keeps the failed row for the refusal
        // check at the end.
        WithDrawRecordActivity stale = open(WithDrawRecordActivity.class);
        RecyclerView list = activity.findViewById(R.id.rcy_record);
        assertEquals("2.00元|提现失败|重新提现", rows(list, ROW));
        assertWhole(list.getChildAt(0).findViewById(R.id.btn_rewithdraw));
        list.getChildAt(0).findViewById(R.id.btn_rewithdraw).performClick();
        // The list reloads while the dialog is open, with a newer withdrawal ahead of the failed one.
        WithDrawRecordResult reloaded = JSON.parseObject("{\"data\":[{\"key\":\"0\",\"money\":1000}]}",
                WithDrawRecordResult.class);
        // The failed record shifts away from the position that was clicked, so confirming has to
        // act on the clicked record itself; the server listing it as waiting again shows which
        // record was sent.
        reloaded.getData().add(activity.mData.get(0));
        activity.showRecordView(reloaded);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // After the confirm the list comes from the server again, which now holds only the
        // resubmitted withdrawal, waiting.
        assertEquals("2.00元|提现中|-", rows(list, ROW));
        reWithdraw(stale.findViewById(R.id.rcy_record));
        assertEquals("该提现不能重新提交", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks the first row's button, checks the confirm question and accepts it.
     */
    private void reWithdraw(RecyclerView list) throws Exception {
        list.getChildAt(0).findViewById(R.id.btn_rewithdraw).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否重新提现?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
