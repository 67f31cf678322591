/*
 * Walks through logout end to end. The token is set both in BaseRequest and in RequestSp, and the
 * settings screen is built from the intent MainActivity started for a result. Confirming the
 * logout dialog must clear both copies, hide the logout entry and finish with RESULT_OK. The Me
 * tab stays visible until that result is handed back to MainActivity, which then switches to the
 * home tab.
 */
package com.renmerel.sskd.me.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.sp.RequestSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class LogoutTest extends BackendTestBase {

    @Test
    public void logoutFromSettingsReturnsToHome() throws Exception {
        server.addUser("13800138000", "secret1");
        BaseRequest.token = server.login("13800138000");
        // Stored here as well, so the test can show that logout clears the persisted token and not
        // just the one in memory.
        RequestSp.setToken(BaseRequest.token);
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.lay_bottom_me).performClick();
        settle();
        main.getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(R.id.iv_setting).performClick();
        settle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not launch the started activity by itself; building it from the
        // captured intent lets its result be returned against that same request.
        ActivityController<SettingActivity> settingScreen = Robolectric.buildActivity(SettingActivity.class, request.intent).setup();
        SettingActivity settings = settingScreen.get();
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", BaseRequest.token);
        assertEquals("", RequestSp.getToken());
        assertEquals(View.GONE, logout.getVisibility());
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me").isVisible());

        // Delivers the result by hand; only then does MainActivity react, which is why the Me tab
        // was still visible above.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("me").isVisible());
        settingScreen.destroy();
        mainScreen.destroy();
    }
}
