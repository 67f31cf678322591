/*
 * Tests the news detail page. Started through NewActivity.start with a channel, an article link
 * and a page type, it loads the link and reports the visit to the server. For a logged-in user it
 * shows a reading reward after enough time has passed. The second test checks link handling: dial
 * links and other app schemes start intents, article links load in the same web view, and back
 * steps through web history before finishing the page.
 */
package com.renmerel.sskd.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.NewActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import backend.VisitPage;

public class NewActivityTest extends BackendTestBase {

    /**
     * Builds the full URL of the i-th article in the keji channel on the test server.
     */
    private String link(int i) {
        return server.root() + server.content().articles("keji").get(i).getLink();
    }

    private NewActivity open() throws Exception {
        // A bare Activity records the intent that NewActivity.start fires, and that intent then
        // builds the page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewActivity.start(from, "keji", link(0), LogVisitPageType.NEWS_DETAIL);
        NewActivity page = Robolectric.buildActivity(NewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle();
        return page;
    }

    @Test
    public void theNewsPageLogsItsChannelAndShowsTheReadingReward() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        NewActivity page = open();
        WebView web = page.findViewById(R.id.web_content);
        assertEquals(link(0), shadowOf(HomeFragmentTest.inner(web)).getLastLoadedUrl());
        // Seven rounds of 5 s of main-looper time, 35 s in all. Each round is followed by settle,
        // so posted requests reach the server and their answers come back before the checks.
        for (int i = 0; i < 7; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            settle();
        }
        // Takes the first recorded visit of this user. The last values sent for channel, url and
        // page type must match what start was given; the page type is sent as the string "2".
        VisitPage visit = server.store().visits("13800138000").values().iterator().next();
        assertEquals("keji", visit.last("channelUri"));
        assertEquals(link(0), visit.last("url"));
        assertEquals("2", visit.last("pageType"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.lay_gold).getVisibility());
        assertEquals("+10", ((TextView) page.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals("阅读奖励", ((TextView) page.findViewById(R.id.tv_gold_info)).getText().toString());
    }

    @Test
    public void linksDialOpenTheirAppOrLoadInPlaceAndBackGoesBackFirst() throws Exception {
        NewActivity page = open();
        WebView web = page.findViewById(R.id.web_content);
        // A tel: link starts a dial intent with the same URI.
        HomeFragmentTest.tap(web, "tel:10086");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // A link with an app's own scheme starts an ACTION_VIEW intent for that URI.
        HomeFragmentTest.tap(web, "weixin://dl/moments");
        Intent app = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("weixin://dl/moments", app.getDataString());

        // An ordinary article link loads in the same web view instead of starting an activity.
        HomeFragmentTest.tap(web, link(1));
        ShadowWebView inner = shadowOf(HomeFragmentTest.inner(web));
        assertEquals(link(1), inner.getLastLoadedUrl());
        // The shadow WebView keeps no history of its own loads.
        inner.pushEntryToHistory(link(0));
        inner.pushEntryToHistory(link(1));
        // With two history entries, the first back press calls goBack once and keeps the page
        // open. The second back press finishes it.
        page.onBackPressed();
        assertEquals(1, inner.getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
