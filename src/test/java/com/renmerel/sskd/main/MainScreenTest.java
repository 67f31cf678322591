/*
 * Tests a returning user's main screen against the fake backend: login gates on tabs, config
 * flags, the notice queue, the float icon, the update check, and the device report and location.
 * start() destroys any earlier activity, marks both guides seen and launches again, so one test
 * can edit the server data returned by main() and then relaunch to see the effect. touch
 * synthesizes a gesture, and shown collects dialogs of one type from ShadowDialog's record. That
 * record keeps dialogs from earlier launches unless it is reset.
 */
package com.renmerel.sskd.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.cpm.create.CreateCpmData;
import com.renmerel.sskd.dialog.NotificationDialog;
import com.renmerel.sskd.dialog.UpdateDialog;
import com.renmerel.sskd.entity.event.LoginEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.me.setting.SettingActivity;
import com.renmerel.sskd.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The main screen of a returning user (intro and mask guide seen) and its startup work. */
public class MainScreenTest extends BackendTestBase {
    /**
     * The running activity's controller, kept so that start() can tear it down and tests can
     * deliver new intents to it.
     */
    private ActivityController<MainActivity> controller;

    /** Starts the main screen as a returning user sees it, after closing an earlier one. */
    MainActivity start() throws Exception {
        // Destroying the old activity first keeps its listeners and dialogs from reacting to the
        // new launch.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        seenGuides();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    /**
     * Live JSON that the fake server answers from; changes apply to the next request, so tests
     * follow an edit with start() or a login event.
     */
    JSONObject main() {
        return server.content().data().getJSONObject("main");
    }

    /** A finger pressed at (x0, y0) and lifted at (x1, y1). */
    static void touch(Activity activity, float x0, float y0, float x1, float y1) {
        // Both events share down time t, and the up event comes 100 ms later. Equal start and end
        // points make a tap, and different ones make a swipe.
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        // Runs the handlers the gesture posted, so callers can assert right after touch returns.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Keeps the first-shown order and drops repeats, so an index such as get(1) counts distinct
     * dialogs across every launch since the last reset.
     */
    private static <T extends Dialog> List<T> shown(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && !list.contains(d)) {
                list.add(type.cast(d));
            }
        }
        return list;
    }

    /**
     * Returns the next started intent, or null when the click started nothing.
     */
    private Intent clickFloatIcon(MainActivity activity) throws Exception {
        activity.findViewById(R.id.iv_share_activity).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsNeedLoginForActivityAndMeSwitchFromOtherScreensAndBackTwiceExits() throws Exception {
        MainActivity activity = start();
        // Without a token, both the activity and the me tab open LoginActivity. The home icon
        // stays disabled, which marks home as still current.
        for (int tab : new int[]{R.id.lay_bottom_activity, R.id.lay_bottom_me}) {
            activity.findViewById(tab).performClick();
            settle();
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(activity.findViewById(R.id.iv_bottom_home).isEnabled());
        }
        // MainActivity.start builds an intent with a tab position. Delivering it through newIntent
        // switches the running activity, and position 1 is the video tab.
        MainActivity.start(activity, 1);
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("video").isVisible());
        assertFalse(activity.findViewById(R.id.iv_bottom_video).isEnabled());
        // Position 3 is the me tab, which without a token again opens login.
        MainActivity.start(activity, 3);
        controller.newIntent(shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onBackPressed();
        // The first back press only warns.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Sleeping 2100 ms lets the first press lapse, so the next press again only warns and the
        // one right after it finishes.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void configSetsAccountDotFlagsAndFloatIcon() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        MainActivity activity = start();
        // The config response fills this static constant.
        assertEquals("看点资讯", Constant.WECHAT_OFFICIAL_ACCOUNT);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_point_activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_point_home).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_share_activity).getVisibility());
        activity.findViewById(R.id.lay_bottom_activity).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_sign_a).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_game_title).getVisibility());

        // Config values are strings. Turning sign-in off and setting show.red.dot to "1" moves the
        // red dot to the video tab and hides the sign-in block.
        main().getJSONObject("config").put("enable.sign.in", "false");
        main().getJSONObject("config").put("show.red.dot", "1");
        activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_point_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lay_point_activity).getVisibility());
        activity.findViewById(R.id.lay_bottom_activity).performClick();
        settle();
        assertEquals(View.GONE, activity.findViewById(R.id.lay_sign_a).getVisibility());
    }

    @Test
    public void noticesShowOneAfterAnotherAndOnceOnlyNoticesNotAgain() throws Exception {
        start();
        // Notices are queued: only the first is shown at launch, cancelling it shows the second,
        // and cancelling that shows nothing more.
        List<NotificationDialog> dialogs = shown(NotificationDialog.class);
        assertEquals(1, dialogs.size());
        assertEquals("欢迎使用", ((TextView) dialogs.get(0).findViewById(R.id.tv_notification_title)).getText().toString());
        assertEquals("阅读文章、观看视频即可领取金币。",
                ((TextView) dialogs.get(0).findViewById(R.id.tv_notification_content)).getText().toString().trim());
        dialogs.get(0).findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        dialogs = shown(NotificationDialog.class);
        assertEquals(2, dialogs.size());
        assertEquals("提现公告", ((TextView) dialogs.get(1).findViewById(R.id.tv_notification_title)).getText().toString());
        dialogs.get(1).findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, shown(NotificationDialog.class).size());

        // Clears the dialog record, so the counts below cover only the next launch.
        ShadowDialog.reset();
        start();
        dialogs = shown(NotificationDialog.class);
        // On relaunch only the withdrawal notice returns, so the first notice is shown once only.
        assertEquals(1, dialogs.size());
        assertEquals("提现公告", ((TextView) dialogs.get(0).findViewById(R.id.tv_notification_title)).getText().toString());

        // Removing index 1 before index 0 keeps index 0 valid and empties the array.
        main().getJSONArray("notices").remove(1);
        main().getJSONArray("notices").remove(0);
        // Marks the log position, so only requests from the next launch are searched.
        int served = server.log().size();
        start();
        assertFalse(server.log().subList(served, server.log().size()).toString().contains("fetch-notices"));
    }

    @Test
    public void floatIconOnHomeAndVideoOpensByTypeAndCloses() throws Exception {
        MainActivity activity = start();
        View icon = activity.findViewById(R.id.view_share_activity);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // Logged out, the float icon opens login.
        assertEquals(LoginActivity.class.getName(), clickFloatIcon(activity).getComponent().getClassName());

        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        // Posting a login event makes the activity reload its data with the new token; later posts
        // pick up each floatIcon edit.
        LoginEvent login = new LoginEvent();
        login.setLogin(true);
        EventBus.getDefault().post(login);
        settle();
        Intent web = clickFloatIcon(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.root() + "page/article/a0044", web.getStringExtra("url"));
        // actionType 0 turns the click into an ACTION_VIEW intent for a browser with the same URL,
        // and 20 yields an intent with position 1.
        main().getJSONObject("floatIcon").put("actionType", 0);
        EventBus.getDefault().post(login);
        settle();
        Intent browser = clickFloatIcon(activity);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.root() + "page/article/a0044", browser.getDataString());
        main().getJSONObject("floatIcon").put("actionType", 20);
        EventBus.getDefault().post(login);
        settle();
        assertEquals(1, clickFloatIcon(activity).getIntExtra("position", -1));

        activity.findViewById(R.id.lay_bottom_activity).performClick();
        settle();
        // The icon hides on the activity tab and comes back on video.
        assertEquals(View.GONE, icon.getVisibility());
        activity.findViewById(R.id.lay_bottom_video).performClick();
        settle();
        assertEquals(View.VISIBLE, icon.getVisibility());
        // After its close button, the icon stays hidden even back on home.
        activity.findViewById(R.id.iv_share_activity_close).performClick();
        settle();
        activity.findViewById(R.id.lay_bottom_home).performClick();
        settle();
        assertEquals(View.GONE, icon.getVisibility());

        // With show.float.icon set to "false", the icon is gone from launch.
        main().getJSONObject("config").put("show.float.icon", "false");
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.view_share_activity).getVisibility());
    }

    @Test
    public void updateCheckAtStartAndFromSettings() throws Exception {
        start();
        assertTrue(server.log().toString().contains("check-upgrade {v=781"));
        // No version newer than 781 is listed, so no update dialog is shown.
        assertTrue(shown(UpdateDialog.class).isEmpty());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        RecyclerView menu = setting.findViewById(R.id.rcy_menu);
        // Measuring and laying out the list creates its view holders, 2000 px tall so that
        // position 6 exists. Without this, findViewHolderForAdapterPosition returns null.
        menu.measure(0, 0);
        menu.layout(0, 0, 320, 2000);
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();
        settle();
        assertEquals("已经是最新版", ShadowToast.getTextOfLatestToast());

        // An optional 782 shows its description and a cancel button that closes the dialog.
        JSONObject v782 = JSONObject.parseObject("{\"code\":782,\"v\":\"7.8.2\",\"optional\":1,\"desc\":\"新版\",\"url\":\"download/782.apk\"}");
        main().getJSONArray("versions").add(v782);
        start();
        UpdateDialog dialog = shown(UpdateDialog.class).get(0);
        assertEquals("新版", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_optional_cancel).getVisibility());
        dialog.findViewById(R.id.btn_optional_cancel).performClick();
        assertFalse(dialog.isShowing());

        // With 782 now mandatory and an optional 783 added, the dialog hides cancel even though
        // 783 is optional. Index 1 skips the dialog recorded at the previous launch.
        v782.put("optional", 0);
        main().getJSONArray("versions").add(JSONObject.parseObject(
                "{\"code\":783,\"v\":\"7.8.3\",\"optional\":1,\"desc\":\"更新\",\"url\":\"download/783.apk\"}"));
        MainActivity activity = start();
        dialog = shown(UpdateDialog.class).get(1);
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_optional_cancel).getVisibility());
        dialog.findViewById(R.id.btn_submit).performClick();
        // Submit opens the full download URL and leaves the mandatory dialog showing.
        assertEquals(server.root() + "download/783.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void deviceReportAndNetworkLocation() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Gives the telephony shadow a device id, which the report sends as imei.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are on, but only the network provider has a last known fix.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.25);
        fix.setAccuracy(40);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        MainActivity activity = start();

        // The first client report the server stored at startup.
        Map<String, String> report = server.store().clients().get(0);
        assertEquals(Build.BRAND, report.get("brand"));
        assertEquals(Build.MODEL, report.get("model"));
        assertEquals("861234567890123", report.get("imei"));
        assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().widthPixels), report.get("width"));
        assertEquals(String.valueOf(activity.getResources().getDisplayMetrics().heightPixels), report.get("height"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), report.get("sdk_version"));
        assertEquals("781", report.get("app_version"));

        // A new CreateCpmData reads the last known network fix.
        CreateCpmData cpm = new CreateCpmData();
        assertEquals(30.5, cpm.getLat(), 1e-9);
        assertEquals(114.25, cpm.getLon(), 1e-9);
        assertEquals(40f, cpm.getAccuracy(), 1e-6);
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(1);
        gps.setLongitude(2);
        // A GPS fix leaves the values unchanged, while the later network fix replaces them.
        shadowOf(locations).simulateLocation(gps);
        shadowOf(getMainLooper()).idle();
        assertEquals(30.5, cpm.getLat(), 1e-9);
        Location next = new Location(LocationManager.NETWORK_PROVIDER);
        next.setLatitude(31);
        next.setLongitude(115);
        shadowOf(locations).simulateLocation(next);
        shadowOf(getMainLooper()).idle();
        assertEquals(31, cpm.getLat(), 1e-9);
    }
}
