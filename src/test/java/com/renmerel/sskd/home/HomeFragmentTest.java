/*
 * Tests the home tab. Channel tabs come from the server, and each pager page is a web view tagged
 * with its channel slug that loads that channel's page. A tap on an article link opens NewActivity
 * with the URL and channel as extras. Another test shows the channel list is kept after one start:
 * a later start shows the same tabs with the server stopped and without settling. The static
 * helpers are shared with the channel editor and news page tests.
 */
package com.renmerel.sskd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.main.NewActivity;
import com.renmerel.sskd.web.WebActivityTest;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragmentTest extends BackendTestBase {

    /**
     * Reads the tab titles in order from the TabLayout.
     */
    static List<String> tabs(MainActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tab_channel);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(tabs.getTabAt(i).getText().toString());
        }
        return names;
    }

    /** The inner android WebView of the X5 stand-in. */
    static android.webkit.WebView inner(WebView page) {
        // Takes child 0 of the page, the view on which the shadow records loaded URLs.
        return (android.webkit.WebView) page.getChildAt(0);
    }

    /** A tap on a link in the page: the page's client decides where it goes. */
    static boolean tap(WebView page, String url) {
        // Returns what the page's link handler answers. True means the page handled the tap
        // itself.
        return WebActivityTest.tapLink(inner(page), url);
    }

    @Test
    public void tabsComeFromTheServerAndEachPageLoadsItsChannel() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(Arrays.asList("推荐", "热点", "科技", "体育"), tabs(activity));
        ViewPager pager = activity.findViewById(R.id.viewpager_content);
        WebView page = pager.findViewWithTag("redian");
        assertEquals(server.root() + "page/news/redian", shadowOf(inner(page)).getLastLoadedUrl());

        shadowOf(activity).clearNextStartedActivities();
        // A tap on the channel page's own URL is handled in place: it returns true and no activity
        // starts.
        assertTrue(tap(page, server.root() + "page/news/redian"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The channel's first article link opens NewActivity with the full link and the channel
        // slug as extras.
        String link = server.root() + server.content().articles("redian").get(0).getLink();
        tap(page, link);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(link, intent.getStringExtra("url"));
        assertEquals("redian", intent.getStringExtra("channelUri"));
    }

    @Test
    public void nextStartShowsTheCachedChannelsAtOnce() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // After the first activity is destroyed and the server stopped, the second start can only
        // get its tabs from what the first run stored. No settle follows, so the tabs must be
        // present right after setup.
        first.pause().stop().destroy();
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("推荐", "热点", "科技", "体育"), tabs(activity));
    }

    @Test
    public void addUserOpensLoginOrTheApprenticeScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // With no token, adding a user opens login. After logging in on the server and setting the
        // token, the same view opens the apprentice screen.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.lay_add_user).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        settle();
        activity.findViewById(R.id.lay_add_user).performClick();
        settle();
        assertEquals(ApprenticeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
