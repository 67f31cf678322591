/*
 * Tests RegisterActivity. The get-code button checks the number's format locally, the server
 * refuses numbers that are already registered, and a sent code disables the button for a
 * countdown. The agreement link opens a web page. The second test walks through the local checks
 * in order and registers with the SMS code. It then checks that the new user gets the server's
 * registration coins, shown in a reward dialog whose button posts a LoginEvent, opens the main
 * screen and closes registration.
 */
package com.renmerel.sskd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.sp.RequestSp;
import com.renmerel.sskd.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.User;

public class RegisterTest extends AccountTestBase {

    @Test
    public void smsCodeButtonCountsDownAndAgreementLink() throws Exception {
        server.addUser("13800138000", "secret1");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_get_identify);
        // A number starting with 12 fails the local format check, so no request is sent. A number
        // already registered is refused by the server, and the button stays enabled.
        type(activity, R.id.et_phone, "12800138001");
        click(activity, R.id.btn_get_identify);
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800138000");
        send(activity, R.id.btn_get_identify);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());

        type(activity, R.id.et_phone, "13800138001");
        send(activity, R.id.btn_get_identify);
        // After a code is sent the button is disabled and counts down. 15 s later it shows 45, so
        // it counts from 60. After 46 s more, 61 s in all, it is enabled again with its original
        // label.
        String code = server.smsCode("13800138001");
        assertTrue(server.log().contains("SMS 13800138001 reg code " + code));
        assertFalse(button.isEnabled());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("45", button.getText().toString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(46));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());

        // The agreement link opens WebActivity on the agreement URL.
        click(activity, R.id.tv_law);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app-terms.example/contract.html", web.getStringExtra("url"));
    }

    @Test
    public void checksInOrderThenRegisterAndReward() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Unticks the box so that the last check, the agreement, can fail.
        click(activity, R.id.cb_check); // the box starts ticked
        // Each click shows the next check's toast, then the next field is filled so that check
        // passes. Traced: empty phone, empty password, short password 12345 replaced by secret1,
        // empty code filled with 000000, then the unticked agreement. The fifth toast has no field
        // to fill.
        String[] fields = {"et_phone", "et_password", "et_password", "et_identify"};
        String[] values = {"13800138001", "12345", "secret1", "000000"};
        String[] toasts = {"请输入手机号", "请输入密码", "请输入正确的密码", "请输入验证码",
                "你必须先同意『随手看点用户协议』才可以进行注册"};
        for (int i = 0; i < toasts.length; i++) {
            click(activity, R.id.btn_register);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) {
                // Looks the view id up by its resource name.
                type(activity, activity.getResources().getIdentifier(fields[i], "id", activity.getPackageName()), values[i]);
            }
        }
        // Ticks the box again, then requests a real code for the same number.
        click(activity, R.id.cb_check);
        type(activity, R.id.et_phone, "13800138001");
        send(activity, R.id.btn_get_identify);
        String code = server.smsCode("13800138001");
        // A code certain to be wrong is refused by the server.
        type(activity, R.id.et_identify, code.equals("000000") ? "111111" : "000000");
        send(activity, R.id.btn_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.et_identify, code);
        send(activity, R.id.btn_register);
        // Registration stores the password and logs the user in, keeping the token in memory and
        // preferences. It also credits the registration coins, which the dialog shows with their
        // unit.
        User user = server.store().user("13800138001");
        assertEquals("secret1", user.getPassword());
        assertEquals(user, server.store().userByToken(BaseRequest.token));
        assertEquals(BaseRequest.token, RequestSp.getToken());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView reward = dialog.findViewById(R.id.tv_reward_money);
        assertEquals(server.content().registerCoins() + "金币", reward.getText().toString());
        assertEquals(server.content().registerCoins(), user.getCoins());

        // Listening from here counts only the event posted by the dialog's button.
        listen();
        dialog.findViewById(R.id.btn_submit).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLogin());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
