/*
 * Checks the log-visit records that shown pages send on each five-second tick: duration, version,
 * channel, URL and a JSON action with swipe and tap counts. A home channel and the login screen
 * opened from the Me tab are traced, including a pause and resume. page() finds a record by its
 * last page type, and fiveSeconds() advances the main looper clock and lets the request land.
 */
package com.renmerel.sskd.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.VisitPage;

/** Visit records (log-visit) of the pages that have a page type. */
public class VisitRecordTest extends BackendTestBase {

    /**
     * Returns the first stored visit whose latest pageType matches, and fails with the server log
     * when there is none.
     */
    private VisitPage page(String pageType) {
        for (VisitPage page : server.store().visits(null).values()) {
            if (pageType.equals(page.last("pageType"))) {
                return page;
            }
        }
        throw new AssertionError("no visit of page type " + pageType + " in " + server.log());
    }

    private void fiveSeconds() throws Exception {
        // Advancing the main looper clock by 5 s runs the delayed tick; settle then lets its
        // request reach the server.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
    }

    @Test
    public void shownPagesSendDurationIdsAndTouchCountsEveryFiveSeconds() throws Exception {
        seenGuides();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        fiveSeconds();
        VisitPage home = page("1");
        // The first tick reports 0 seconds for the recommend channel.
        assertEquals("0", home.last("duration"));
        assertEquals("781", home.last("v"));
        assertEquals("tuijian", home.last("channelUri"));

        // One swipe up and three taps on the home channel count as one swipe.
        ((ViewPager) main.findViewById(R.id.viewpager_content)).setCurrentItem(1, false);
        // Coordinates in the window, centred on the counted list, so the dispatched touches reach
        // it.
        View list = main.findViewById(R.id.count_slide);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() / 2f;
        // The finger moves from y+100 to y-100, which is upward.
        MainScreenTest.touch(main, x, y + 100, x, y - 100);
        for (int i = 0; i < 3; i++) {
            MainScreenTest.touch(main, x, y, x, y);
        }
        fiveSeconds();
        // Still one record: the same home visit is updated, now with 5 seconds and the new
        // channel.
        assertEquals(1, server.store().visits(null).size());
        assertEquals("5", home.last("duration"));
        assertEquals("redian", home.last("channelUri"));
        assertTrue(home.last("url"), home.last("url").endsWith("page/news/redian"));
        assertEquals(1, JSON.parseObject(home.last("action")).getIntValue("su"));
        assertEquals(0, JSON.parseObject(home.last("action")).getIntValue("sd"));

        // An activity page: the login screen the Me tab opens without a token.
        main.findViewById(R.id.lay_bottom_me).performClick();
        settle();
        ActivityController<LoginActivity> screen =
                Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();
        // A tap, then a move 100 right and 200 up. Per the expected action, both count as taps and
        // the move also adds one su and one sl.
        MainScreenTest.touch(login, 100, 100, 100, 100);
        MainScreenTest.touch(login, 100, 300, 200, 100);
        fiveSeconds();
        VisitPage loginPage = page("7");
        // A newly shown page starts its duration at 0.
        assertEquals("0", loginPage.last("duration"));
        assertEquals(JSON.parseObject("{\"sd\":0,\"su\":1,\"sl\":1,\"sr\":0,\"tap\":2}"),
                JSON.parseObject(loginPage.last("action")));

        // Paused and resumed without being stopped, as under a dialog-style screen: the ticks go on.
        screen.pause().resume();
        fiveSeconds();
        // The tick was not reset by the pause, so the duration reaches 5.
        assertEquals("5", loginPage.last("duration"));
    }
}
