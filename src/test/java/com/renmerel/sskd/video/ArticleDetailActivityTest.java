/*
 * Tests the article detail screen against the test backend. The screen is opened either from a
 * feed item or through ArticleDetailActivity.start, and reading time is simulated by advancing the
 * main looper. Results are read from the web view, the reward layer, the latest toast, the share
 * log and the server's user and visit records.
 */
package com.renmerel.sskd.video;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Article;

public class ArticleDetailActivityTest extends BackendTestBase {

    /**
     * Starts the detail screen the way the app does, from a blank activity, and builds it from the
     * intent that call produced; the page address is the server root plus the article's link.
     */
    private ArticleDetailActivity open(Article a) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ArticleDetailActivity.start(from, a.getCuri(), server.root() + a.getLink(), a.getUri());
        Intent intent = shadowOf(from).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        settle();
        return detail;
    }

    /** Stays on the page while the visit heartbeat ticks every 5 s. */
    private void read(int seconds) throws Exception {
        // One heartbeat step per 5 s: read(35) runs seven steps (s = 0 to 30) and read(30) runs
        // six, which is why the reward test reads for 30 s and then for 5 s more.
        for (int s = 0; s < seconds; s += 5) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            settle();
        }
    }

    @Test
    public void aFeedItemOpensItsArticleWhichSharesToMoments() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        main.findViewById(R.id.lay_bottom_video).performClick();
        settle();
        // Discards activities started while the tabs loaded, so the next one taken is the feed
        // item's.
        shadowOf(main).clearNextStartedActivities();
        VideoFeedTest.feed(main, "v-tuijian").findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        settle();
        Article a = server.content().articles("v-tuijian").get(0);
        WebView web = detail.findViewById(R.id.web_content);
        // The loaded URL is read from the platform WebView that is the first child of the content
        // view.
        assertEquals(server.root() + a.getLink(), shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());

        detail.findViewById(R.id.iv_share_article).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_share_circle).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        List<ShadowLog.LogItem> shares = ShadowLog.getLogsForTag("ShareAction");
        // The last ShareAction log line carries the title, the abstract, a share link made from
        // the article's uri and the user's invite code, and the first thumbnail's full address.
        assertEquals("share to WEIXIN_CIRCLE: " + a.getTitle() + " | " + a.getAbs() + " | " + server.root() + "page/share/" + a.getUri() + "/"
                + server.store().user("13800138000").getInviteCode() + " | thumb " + server.root() + a.getThumbs().get(0), shares.get(shares.size() - 1).msg);
    }

    @Test
    public void withoutLoginShareOpensLoginAndReadingEarnsNothing() throws Exception {
        ArticleDetailActivity detail = open(server.content().articles("v-gaoxiao").get(0));
        detail.findViewById(R.id.lay_share_article).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Without a login the reward layer never appears, yet visits are still recorded with no
        // user.
        read(35);
        assertEquals(View.GONE, detail.findViewById(R.id.lay_gold).getVisibility());
        assertTrue(server.store().visits(null).size() > 0);
    }

    @Test
    public void readingTheArticleShowsItsReward() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        int coins = server.store().user("13800138000").getCoins();
        ArticleDetailActivity detail = open(server.content().articles("v-gaoxiao").get(0));
        read(30);
        assertEquals(View.GONE, detail.findViewById(R.id.lay_gold).getVisibility());
        // Five more seconds bring the reward: +10 on screen and 10 more coins on the server.
        read(5);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_gold).getVisibility());
        assertEquals("+10", ((TextView) detail.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals("阅读奖励", ((TextView) detail.findViewById(R.id.tv_gold_info)).getText().toString());
        assertEquals(coins + 10, server.store().user("13800138000").getCoins());
    }
}
