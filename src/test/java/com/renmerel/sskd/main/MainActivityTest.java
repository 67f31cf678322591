package com.renmerel.sskd.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.support.v4.app.Fragment;

import com.renmerel.sskd.R;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = new BackendServer().start();
        Constant.Base_Url = server.url();
    }

    @After
    public void tearDown() {
        BaseRequest.token = "";
        server.stop();
    }

    @Test
    public void fourTabsInflateAndBind() {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.lay_bottom_home, R.id.lay_bottom_video, R.id.lay_bottom_activity, R.id.lay_bottom_me};
        int[] bound = {R.id.tab_channel, R.id.tab_channel, R.id.rcy_task, R.id.rcy_menu};
        String[] tags = {"home", "video", "activity", "me"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], fragment);
            assertTrue(tags[i], fragment.isVisible());
            assertNotNull(tags[i], fragment.getView().findViewById(bound[i]));
        }
    }
}
