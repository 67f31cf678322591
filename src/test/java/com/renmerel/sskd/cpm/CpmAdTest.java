/*
 * Drives the video feed against the test backend and checks three things: native ads fill every
 * third row, scrolling an ad into view reports exactly one show, and tapping an ad opens its
 * landing page or download link and reports a click. The @Before method drains the app's shared ad
 * pool, so only this test's server supplies ads. awaitAds then holds the test until the ad request
 * has been answered and the HTTP client is idle, so the feed is built with ads already pooled.
 */
package com.renmerel.sskd.cpm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.video.VideoFeedTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.AdServer;
import okhttp3.Dispatcher;

public class CpmAdTest extends BackendTestBase {

    /** Ads left in the app's pool by earlier tests point at their servers. */
    @Before
    public void emptyTheAdPool() {
        // Each call takes one ad out of the pool. The loop ends once the pool returns null, so the
        // empty body is enough.
        while (CpmUtil.getOneCPMData() != null) {
        }
    }

    /** Lets the ad server's answer reach the app's pool before the feed's answers reach the main thread. */
    private void awaitAds() throws InterruptedException {
        Dispatcher calls = MyApplication.getInstance().getOkHttpClient().dispatcher();
        // Polls at most 100 times at 50 ms, about 5 seconds in all. It stops as soon as the server
        // has recorded an ad request and no OkHttp call is still running. On timeout it falls
        // through and the assertions below report the failure.
        for (int i = 0; i < 100 && (server.ads().impressions().isEmpty() || calls.runningCallsCount() > 0); i++) {
            Thread.sleep(50);
        }
    }

    /**
     * Finds the server's ad whose title matches a feed row. It returns null when none matches, and
     * the caller's getString would then throw.
     */
    private JSONObject ad(String title) {
        for (Object o : server.content().data().getJSONObject("ads").getJSONArray("items")) {
            if (((JSONObject) o).getString("title").equals(title)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void everyThirdSlotHoldsAnAdWhoseShowsAndClicksAreReported() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.lay_bottom_video).performClick();
        // Adds the video tab, which asks for its channels and for ads, and nothing more: the channels'
        // answer waits on the main thread until the ads are in the pool.
        main.getSupportFragmentManager().executePendingTransactions();
        awaitAds();
        settle();
        XRecyclerView list = VideoFeedTest.feed(main, "v-tuijian");
        List<String> rows = VideoFeedTest.rows(list);
        // Expects 14 rows with an ad at each index where i > 0 and i % 3 == 0, that is at 3, 6, 9
        // and 12. Row 0 is never an ad.
        assertEquals(14, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(rows.get(i), i > 0 && i % 3 == 0, rows.get(i).startsWith("[ad] "));
        }
        // The first ad request must carry the app's device fields: the version string and a
        // latitude key.
        AdServer.Impression first = server.ads().impressions().get(0);
        assertEquals("781", first.getDevice().get("app_version"));
        assertTrue(first.getDevice().containsKey("lat"));

        // Scrolling to row 3 brings the first ad into view. Exactly that ad must have a show
        // recorded, compared in the feed's "[ad] title" form.
        list.scrollToPosition(3);
        settle();
        List<String> shown = new ArrayList<>();
        for (AdServer.Impression imp : server.ads().impressions()) {
            if (imp.getShows() > 0) {
                shown.add("[ad] " + imp.getTitle());
            }
        }
        assertEquals(rows.subList(3, 4), shown);
        // Moving a little while the ad stays the last whole row reports no new show.
        list.scrollBy(0, 1);
        list.scrollBy(0, 1);
        settle();
        // The shows summed over all ads must still be 1 after the two one-pixel scrolls.
        int shows = 0;
        for (AdServer.Impression imp : server.ads().impressions()) {
            shows += imp.getShows();
        }
        assertEquals(1, shows);

        // Forgets activities started earlier, so getNextStartedActivity below returns the one
        // launched by each ad tap.
        shadowOf(main).clearNextStartedActivities();
        Set<String> interactions = new HashSet<>();
        // Taps the ads at rows 3, 6 and 9, and substring(5) strips the "[ad] " prefix to look each
        // ad up by title. A "web" interaction must open the server's ad/land/<id> URL, and any
        // other value ad/apk/<id>.
        for (int row = 3; row <= 9; row += 3) {
            list.scrollToPosition(row);
            settle();
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
            JSONObject ad = ad(rows.get(row).substring(5));
            boolean web = ad.getString("interaction").equals("web");
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(server.root() + (web ? "ad/land/" : "ad/apk/") + ad.getString("id"), intent.getDataString());
            interactions.add(ad.getString("interaction"));
        }
        settle();
        // Both interaction kinds must occur among the three tapped ads, so both URL branches are
        // exercised.
        assertEquals(2, interactions.size());
        List<String> clicked = new ArrayList<>();
        for (AdServer.Impression imp : server.ads().impressions()) {
            if (imp.getClicks() > 0) {
                clicked.add("[ad] " + imp.getTitle());
            }
        }
        // Clicks are reported for exactly the three tapped ads, in row order.
        assertEquals(List.of(rows.get(3), rows.get(6), rows.get(9)), clicked);
    }
}
