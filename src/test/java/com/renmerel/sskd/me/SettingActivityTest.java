/*
 * Tests the settings screen with and without a login token. rows reads each menu position as
 * "name|desc", or "" for the divider rows. rowOpens clicks a position and returns the intent it
 * started. The first test also clears a planted cache file through the confirm dialog, checks the
 * update request sent to the test server and follows the about and agreement rows.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.me.about.AboutActivity;
import com.renmerel.sskd.me.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SettingActivityTest extends MeTestBase {
    SettingActivity settings;

    List<String> rows() {
        RecyclerView rcy = settings.findViewById(R.id.rcy_menu);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rcy.getAdapter().getItemCount(); i++) {
            View item = row(rcy, i).itemView;
            // Divider rows have no name view, so they are recorded as "" and keep the positions
            // matched to the menu.
            rows.add(item.findViewById(R.id.tv_setting_menu) == null ? ""
                    : text(item, R.id.tv_setting_menu) + "|" + text(item, R.id.tv_setting_desc));
        }
        return rows;
    }

    /**
     * Returns the next intent the settings activity started, or null if the click started none.
     */
    Intent rowOpens(int position) {
        row(settings.findViewById(R.id.rcy_menu), position).itemView.performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void rowsInOrderClearTheCacheAndOpenTheirScreensWithoutLogin() throws Exception {
        // Writes exactly 300 × 1024 bytes into the cache directory, which the cache row shows as
        // "300K".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(settings, R.id.tv_activity_title));
        // Without a token the logout button stays hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(Arrays.asList("修改密码|", "完善资料|", "", "清除缓存|300K", "我要反馈|", "", "检查更新|", "关于我们|", "用户协议|"), rows());

        // Position 3 is the cache row; the cache is only deleted after the dialog's positive
        // button.
        row(settings.findViewById(R.id.rcy_menu), 3).itemView.performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // Once the cache is cleared the row's size is read again and shows 0K.
        assertEquals("清除缓存|0K", rows().get(3));

        // Without a login the password and profile rows lead to the login screen instead.
        assertEquals("LoginActivity", simpleName(rowOpens(0)));
        assertEquals("LoginActivity", simpleName(rowOpens(1)));
        assertEquals("FeedBackActivity", simpleName(rowOpens(4)));
        // The update check starts no screen and sends its request to the server; the version in
        // that request, 781, is the "7.8.1" shown under about without its dots.
        rowOpens(6);
        settle();
        assertTrue(server.log().toString().contains("POST check-upgrade {v=781"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, rowOpens(7)).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_activity_title));
        assertEquals("版本号 7.8.1", text(about, R.id.tv_version));
        Intent agreement = rowOpens(8);
        assertEquals("WebActivity", simpleName(agreement));
        // The agreement row opens a fixed address rather than one on the test server.
        assertEquals("https://site.example/contract.html", agreement.getStringExtra("url"));
    }

    @Test
    public void withATokenLogoutShowsAndTheAccountRowsOpen() throws Exception {
        // With a valid token the same two rows open the password and profile screens, and the
        // logout button is shown.
        server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());
        assertEquals("ResetPasswordActivity", simpleName(rowOpens(0)));
        assertEquals("EditUserActivity", simpleName(rowOpens(1)));
    }
}
