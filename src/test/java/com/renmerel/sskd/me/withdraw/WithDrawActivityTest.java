/*
 * Tests the withdrawal screen with a user holding 5.00, which is 500 in the server's hundredths of
 * a yuan. Typed amounts enable or disable the submit button, and some amounts show a binding hint
 * toast. A submitted withdrawal both opens the history screen and lowers the server balance. The
 * third test caches a larger balance than the server holds, so the client lets requests through
 * and the server's own refusals appear as toasts.
 */
package com.renmerel.sskd.me.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.me.income.MoneyTestBase;
import com.renmerel.sskd.me.withdrawrecord.WithDrawRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.User;

public class WithDrawActivityTest extends MoneyTestBase {

    /** 2 yuan up to the balance; the account hints; the money leaves the balance and the history opens. */
    @Test
    public void withdrawalWithinTheBalanceOpensTheHistory() throws Exception {
        User user = userWithMoney("13800000001");
        WithDrawActivity activity = open(WithDrawActivity.class);
        assertEquals("可提现金额: 5.00", text(activity, R.id.tv_could_with_draw));
        assertEquals("未绑定微信，去绑定", text(activity, R.id.tv_bing_weichat));
        EditText money = activity.findViewById(R.id.et_money);
        Button submit = activity.findViewById(R.id.btn_submit);
        // Disabled with no amount; 300 also stays disabled and shows an account-binding hint.
        assertFalse(submit.isEnabled());
        money.setText("300");
        assertFalse(submit.isEnabled());
        assertEquals("尚未绑定支付宝，请绑定", ShadowToast.getTextOfLatestToast());
        // 1 is below the 2 yuan minimum and 6 is above the 5.00 balance; 5 and 2 are the enabled
        // bounds.
        money.setText("1");
        assertFalse(submit.isEnabled());
        money.setText("6");
        assertFalse(submit.isEnabled());
        money.setText("5");
        assertTrue(submit.isEnabled());
        money.setText("2");
        assertTrue(submit.isEnabled());
        assertEquals("尚未绑定微信，请绑定", ShadowToast.getTextOfLatestToast());
        submit.performClick();
        settle();
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertEquals(WithDrawRecordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // 500 minus the 200 withdrawn, in hundredths of a yuan.
        assertEquals(300, user.getMoney());
    }

    /** The official account in the tips copies its name alone. */
    @Test
    public void tipsCopyTheOfficialAccount() throws Exception {
        userWithMoney("13800000001");
        TextView tips = open(WithDrawActivity.class).findViewById(R.id.tv_tips);
        Spanned text = (Spanned) tips.getText();
        // The first clickable span is the official account name; clicking it copies only that
        // name.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tips);
        ClipboardManager clipboard = (ClipboardManager) tips.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constant.WECHAT_OFFICIAL_ACCOUNT, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("公众号已复制", ShadowToast.getTextOfLatestToast());
    }

    /** With a stale cached balance: one a day, 10 yuan the second time, never beyond the balance. */
    @Test
    public void serverRefusesBeyondItsRules() throws Exception {
        User user = userWithMoney("13800000001");
        submit("2", "提现成功");
        // Same day as the first withdrawal, so the server refuses it.
        submit("3", "每天只允许提现一次");
        server.settleDay();
        // On the next day the cached balance claims 20.00 while the server holds 3.00, so only the
        // server's checks stop the next two amounts: 5 is below the 10 yuan required the second
        // time, and 10 exceeds the real balance.
        cache(2000);
        submit("5", "本次提现金额不能低于10元");
        submit("10", "零钱余额不足");
        assertEquals(300, user.getMoney());
    }

    /**
     * Each submission uses a new screen and judges the outcome by the latest toast alone.
     */
    private void submit(String yuan, String toast) throws Exception {
        WithDrawActivity activity = open(WithDrawActivity.class);
        ((EditText) activity.findViewById(R.id.et_money)).setText(yuan);
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
