/*
 * Tests LoginActivity against the test server. It covers the checks made before any request, a
 * wrong password rejected by the server, and a successful login. That login stores the token in
 * memory and in preferences, posts one LoginEvent and closes the screen. Other tests cover the
 * show-password toggle, clearing the phone field, the links to registration and password reset,
 * and how an answer with code 100 clears the token and opens login.
 */
package com.renmerel.sskd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.sp.RequestSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestBase {

    @Test
    public void checksThenWrongPasswordThenLogin() throws Exception {
        server.addUser("13800138000", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", text(activity, R.id.tv_activity_title));
        // The local checks come in a fixed order: empty phone, then empty password, then a
        // password that is too short. " 12345 " fails the length check, so the surrounding spaces
        // are not counted.
        click(activity, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800138000");
        click(activity, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, " 12345 ");
        click(activity, R.id.btn_login);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "secret2");
        // secret2 passes the local checks, so the request is sent and the server's rejection is
        // shown. The screen stays open.
        send(activity, R.id.btn_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Events are counted only from here, so the one expected event comes from the successful
        // login.
        listen();
        // The spaces are trimmed before sending, since the stored password is secret1.
        type(activity, R.id.et_password, " secret1 ");
        send(activity, R.id.btn_login);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals("13800138000", server.store().userByToken(BaseRequest.token).getPhone());
        assertEquals(BaseRequest.token, RequestSp.getToken());
        assertEquals(1, events.size());
        assertTrue(events.get(0).isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showPasswordClearPhoneAndLinks() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_password);
        type(activity, R.id.et_password, "secret1");
        click(activity, R.id.tv_show_password);
        // Showing the password switches to a visible-password text type and keeps the cursor at
        // the end, which is 7 for secret1. Hiding switches back.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals("隐藏密码", text(activity, R.id.tv_show_password));
        assertEquals(7, password.getSelectionEnd());
        click(activity, R.id.tv_show_password);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT, password.getInputType());
        assertEquals("显示密码", text(activity, R.id.tv_show_password));

        type(activity, R.id.et_phone, "13800138000");
        click(activity, R.id.iv_delete_account);
        assertEquals("", text(activity, R.id.et_phone));

        // Each link must start its paired activity: both register views open RegisterActivity, and
        // the forgot link opens the first reset step.
        int[] links = {R.id.lay_register, R.id.tv_register_tip, R.id.tv_forget_password};
        Class<?>[] opened = {RegisterActivity.class, RegisterActivity.class, ForgetPasswordFirstActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(activity, links[i]);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
        }
    }

    /** Any answer with code 100 logs the app out: here change-password sent with a token the server does not know. */
    @Test
    public void codeHundredClearsTokenAndOpensLogin() throws Exception {
        server.addUser("13800138000", "secret1");
        // The token is one the server does not know, set both in memory and in preferences, so the
        // server answers with code 100.
        BaseRequest.token = "stale";
        RequestSp.setToken("stale");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(activity, R.id.et_old_password, "secret1");
        type(activity, R.id.et_password, "secret2");
        type(activity, R.id.et_new_password, "secret2");
        send(activity, R.id.btn_submit);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Both copies of the token are cleared to the empty string and login is started. The
        // password on the server stays unchanged.
        assertEquals("", BaseRequest.token);
        assertEquals("", RequestSp.getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("secret1", server.store().user("13800138000").getPassword());
    }
}
