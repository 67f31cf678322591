/*
 * Tests binding an Alipay account, starting from the withdrawal screen. The submit button is
 * enabled only when both fields hold text. A saved account is shown on the withdrawal screen
 * straight away and filled in on the next visit. A blank name gets past the button, but the server
 * refuses it and nothing is kept.
 */
package com.renmerel.sskd.me.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.renmerel.sskd.R;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AliPayActivityTest extends MoneyTestBase {

    /** From withdrawal: the account is saved, withdrawal shows it bound, the screen shows it again. */
    @Test
    public void savedAccountIsShownAndWithdrawalRefreshes() throws Exception {
        userWithMoney("13800000001");
        WithDrawActivity withdraw = open(WithDrawActivity.class);
        // A user without an account sees the unbound text, and clicking it starts the binding
        // screen.
        assertEquals("未绑定支付宝，去绑定", text(withdraw, R.id.tv_bing_ali));
        withdraw.findViewById(R.id.tv_bing_ali).performClick();
        assertEquals(AliPayActivity.class.getName(),
                shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // The binding screen is built directly, while the withdrawal screen stays alive to show
        // the refresh.
        AliPayActivity activity = open(AliPayActivity.class);
        assertEquals("绑定支付宝账号", text(activity, R.id.tv_activity_title));
        Button submit = activity.findViewById(R.id.btn_submit);
        EditText name = activity.findViewById(R.id.et_name);
        EditText account = activity.findViewById(R.id.et_account);
        // The button needs both fields: a name alone still leaves it disabled.
        assertFalse(submit.isEnabled());
        name.setText("张三");
        assertFalse(submit.isEnabled());
        // The spaces around the account do not come back: the screen shows it without them when
        // reopened.
        account.setText(" zhangsan@example.com ");
        assertTrue(submit.isEnabled());
        submit.performClick();
        settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The withdrawal screen was not reopened, so its label changes only because the save made
        // it refresh.
        assertEquals("已绑定，可提现", text(withdraw, R.id.tv_bing_ali));
        activity = open(AliPayActivity.class);
        assertEquals("张三", text(activity, R.id.et_name));
        assertEquals("zhangsan@example.com", text(activity, R.id.et_account));
        // With both saved fields filled in, the button is enabled on open.
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
    }

    /** The watcher takes blanks for text; the server refuses a blank name and keeps nothing. */
    @Test
    public void blankNameIsRefused() throws Exception {
        userWithMoney("13800000001");
        AliPayActivity activity = open(AliPayActivity.class);
        ((EditText) activity.findViewById(R.id.et_name)).setText("  ");
        ((EditText) activity.findViewById(R.id.et_account)).setText("zhangsan@example.com");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        // The toast comes from the server's refusal, since the button let the blank name through.
        assertEquals("请填写姓名和支付宝账号", ShadowToast.getTextOfLatestToast());
        // A reopened screen shows no account, so the refused request saved nothing.
        assertEquals("", text(open(AliPayActivity.class), R.id.et_account));
    }
}
