/*
 * Tests the video tab's channel feeds against the test backend. A channel's list is found through
 * the video fragment's child pages, and its rows are rendered off screen through the adapter. They
 * are compared with the server's article order while the feed is refreshed for newer items and
 * scrolled for older pages until the end footer appears. A channel answer with nothing to display
 * must clear the tabs. The static helpers are also used by ArticleDetailActivityTest.
 */
package com.renmerel.sskd.video;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.cpm.CpmUtil;
import com.renmerel.sskd.entity.been.ChannelItemBeen;
import com.renmerel.sskd.entity.result.ChannelResult;
import com.renmerel.sskd.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import backend.Article;

public class VideoFeedTest extends BackendTestBase {

    /** Ads left in the app's pool by earlier tests point at their servers. */
    @Before
    public void emptyTheAdPool() {
        // Takes ads from the pool until it returns null, so the loop body has nothing to do.
        while (CpmUtil.getOneCPMData() != null) {
        }
    }

    /** The main screen on its video tab, with the channels and first pages loaded. */
    public MainActivity openVideoTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.lay_bottom_video).performClick();
        settle();
        return main;
    }

    /** The feed list of one video channel. */
    public static XRecyclerView feed(MainActivity main, String curi) {
        Fragment video = main.getSupportFragmentManager().findFragmentByTag("video");
        for (Fragment page : video.getChildFragmentManager().getFragments()) {
            // Each page keeps its channel in the "data" argument; the page whose uri matches gives
            // its list, and null means no page has that channel.
            if (((ChannelItemBeen) page.getArguments().get("data")).getUri().equals(curi)) {
                return page.getView().findViewById(R.id.rcy_content);
            }
        }
        return null;
    }

    /** What each row shows: an article's title, "[ad] " and an ad's title, or "[footer] " and its words. */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position renders every item, including those not laid out on
            // screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView article = holder.itemView.findViewById(R.id.tv_article_title);
            TextView ad = holder.itemView.findViewById(R.id.tv_cpm_title);
            // A row with neither an article title nor an ad title is the footer, read as a plain
            // TextView.
            rows.add(article != null ? article.getText().toString()
                    : ad != null ? "[ad] " + ad.getText() : "[footer] " + ((TextView) holder.itemView).getText());
        }
        return rows;
    }

    private List<String> articles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(list)) {
            // Rows that start with "[" are ads or the footer.
            if (!row.startsWith("[")) {
                titles.add(row);
            }
        }
        return titles;
    }

    private List<String> titles(String curi, int count) {
        List<String> titles = new ArrayList<>();
        for (Article a : server.content().articles(curi).subList(0, count)) {
            titles.add(a.getTitle());
        }
        return titles;
    }

    /**
     * Counts feed fetches for the v-tuijian channel in the server log.
     */
    private int fetches() {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("POST fetch-articles {curi=v-tuijian") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void channelsAndTheirFeedPageNewerAndOlder() throws Exception {
        MainActivity main = openVideoTab();
        TabLayout tabs = main.getSupportFragmentManager().findFragmentByTag("video").getView().findViewById(R.id.tab_channel);
        assertEquals(3, tabs.getTabCount());
        assertEquals("搞笑", tabs.getTabAt(1).getText().toString());
        XRecyclerView list = feed(main, "v-tuijian");
        assertEquals(titles("v-tuijian", 10), articles(list));

        // The published item is expected first after the refresh, making 11 titles.
        server.content().publish("v-tuijian", "刚刚发布的视频");
        list.refresh();
        settle();
        assertEquals(titles("v-tuijian", 11), articles(list));

        list.scrollBy(0, 100000);
        settle();
        // Each scroll to the bottom loads an older page: 21 titles, then 25, after which the
        // footer marks the end.
        assertEquals(titles("v-tuijian", 21), articles(list));
        list.scrollBy(0, 100000);
        settle();
        assertEquals(titles("v-tuijian", 25), articles(list));
        List<String> rows = rows(list);
        assertEquals("[footer] 没有更多了", rows.get(rows.size() - 1));
        // Once the end is reached, another scroll must not fetch again.
        int fetches = fetches();
        list.scrollBy(0, 100000);
        settle();
        assertEquals(fetches, fetches());

        // An answer with no channel to display leaves the tab without pages.
        ((VideoFragment) main.getSupportFragmentManager().findFragmentByTag("video")).showUserVideoChannels(
                JSON.parseObject("{\"code\":0,\"data\":{\"display\":[],\"other\":[]}}", ChannelResult.class));
        assertEquals(0, tabs.getTabCount());
    }
}
