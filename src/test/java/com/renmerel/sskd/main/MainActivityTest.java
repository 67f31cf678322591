/*
 * Checks that each bottom tab of the main screen shows its fragment under a fixed tag, with that
 * fragment's key view inflated. It also checks that the home channel strip lists the server's
 * default channels in server order.
 */
package com.renmerel.sskd.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.Channel;

public class MainActivityTest extends BackendTestBase {

    @Test
    public void fourTabsInflateAndBind() throws Exception {
        // A logged-in user, so the activity and me tabs show their fragments instead of opening
        // the login screen.
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.lay_bottom_home, R.id.lay_bottom_video, R.id.lay_bottom_activity, R.id.lay_bottom_me};
        // The home and video fragments both contain a tab_channel strip. The other two are checked
        // by their lists.
        int[] bound = {R.id.tab_channel, R.id.tab_channel, R.id.rcy_task, R.id.rcy_menu};
        String[] tags = {"home", "video", "activity", "me"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Lets the fragment transaction commit before it is looked up by tag.
            settle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], fragment);
            assertTrue(tags[i], fragment.isVisible());
            assertNotNull(tags[i], fragment.getView().findViewById(bound[i]));
        }
    }

    @Test
    public void startShowsTheServersChannels() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        List<String> expected = new ArrayList<>();
        // Only channels flagged isByDefault are expected, in the order the server lists them; the
        // list equality below checks that order too.
        for (Channel channel : server.content().newsChannels()) {
            if (channel.isByDefault()) {
                expected.add(channel.getName());
            }
        }
        TabLayout tabs = activity.findViewById(R.id.tab_channel);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(expected, shown);
    }
}
