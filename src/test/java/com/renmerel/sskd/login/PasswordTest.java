/*
 * Tests the two password flows against the test server. The forgot flow runs through three
 * screens, each built from the previous one's intent by next: phone lookup with an SMS code sent,
 * code check, and new password. After the reset, older tokens are dropped, the verification is
 * used up, and login works only with the new password. The settings flow opens change-password
 * from the first menu row and checks the local rules before the server's old-password check.
 */
package com.renmerel.sskd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.me.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AccountTestBase {

    /**
     * Asserts the started activity's class, then builds it from that intent so the extras passed
     * between steps arrive.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void forgottenPasswordInThreeSteps() throws Exception {
        server.addUser("13800138000", "secret1");
        String oldToken = server.login("13800138000");
        ForgetPasswordFirstActivity first = Robolectric.buildActivity(ForgetPasswordFirstActivity.class).setup().get();
        // Ten digits keep the next button disabled. An eleven-digit number the server does not
        // know is rejected by the server.
        type(first, R.id.et_phone, "1380013800");
        assertFalse(first.findViewById(R.id.btn_next).isEnabled());
        type(first, R.id.et_phone, "13900139000");
        send(first, R.id.btn_next);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        type(first, R.id.et_phone, "13800138000");
        send(first, R.id.btn_next);
        // The code is read from the server and must also appear in its SMS log line.
        String code = server.smsCode("13800138000");
        assertTrue(server.log().contains("SMS 13800138000 reset code " + code));

        ForgetPasswordSecondActivity second = next(first, ForgetPasswordSecondActivity.class);
        // The get-code button on step two starts disabled.
        assertFalse(second.findViewById(R.id.btn_get_identify).isEnabled());
        // Picks a code that is certain to differ from the real one. A wrong code shows the
        // server's error and starts nothing.
        type(second, R.id.et_identify, code.equals("000000") ? "111111" : "000000");
        send(second, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
        type(second, R.id.et_identify, code);
        send(second, R.id.btn_next);

        ForgetPasswordThreeActivity three = next(second, ForgetPasswordThreeActivity.class);
        // Spaces around the new password are trimmed, since login later works with new123.
        type(three, R.id.et_password, " new123 ");
        send(three, R.id.btn_next);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Resetting the password drops the token issued before it.
        assertNull(server.store().userByToken(oldToken));
        // A second submit with the same verification is refused, so one code verifies one reset.
        // The screen then opens login.
        send(three, R.id.btn_next);
        assertEquals("验证已失效，请重新获取验证码", ShadowToast.getTextOfLatestToast());

        LoginActivity login = next(three, LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "secret1");
        send(login, R.id.btn_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "new123");
        send(login, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        server.addUser("13800138000", "secret1");
        BaseRequest.token = server.login("13800138000");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ((RecyclerView) settings.get().findViewById(R.id.rcy_menu)).getChildAt(0).performClick();
        ResetPasswordActivity activity = next(settings.get(), ResetPasswordActivity.class);
        settings.destroy();
        assertEquals("修改密码", text(activity, R.id.tv_activity_title));

        type(activity, R.id.et_old_password, "secret0");
        type(activity, R.id.et_password, "new123");
        // A five-character confirmation keeps submit disabled. A confirmation of the same length
        // but different text enables submit and then fails a local check, without a request
        // (click, not send).
        type(activity, R.id.et_new_password, "new12");
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
        type(activity, R.id.et_new_password, "new124");
        click(activity, R.id.btn_submit);
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_new_password, "new123");
        // Matching new passwords send the request. The server reports the wrong old password, and
        // the screen stays open.
        send(activity, R.id.btn_submit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        type(activity, R.id.et_old_password, "secret1");
        send(activity, R.id.btn_submit);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("new123", server.store().user("13800138000").getPassword());
    }
}
