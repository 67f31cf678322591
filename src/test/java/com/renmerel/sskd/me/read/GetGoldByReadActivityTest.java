/*
 * Tests the reading-rewards screen. Reading is simulated by posting visit heartbeats straight to
 * the server, one before and one after a settled day. The screen is then opened to check
 * yesterday's total, the record list in newest-first order, and that its button starts the main
 * screen at position 0.
 */
package com.renmerel.sskd.me.read;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.income.MoneyTestBase;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class GetGoldByReadActivityTest extends MoneyTestBase {

    /** Reading rewards before and after a night: all listed, newest first; yesterday's total; the button reads news. */
    @Test
    public void readingRecordsAndYesterdaysTotal() throws Exception {
        server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        // 90 seconds before the night earn 30 coins, which become yesterday's total; the 30-second
        // read after the night earns 10 and appears only in the list.
        read("a0001", 90);
        server.settleDay();
        read("a0002", 30);
        GetGoldByReadActivity activity = open(GetGoldByReadActivity.class);
        assertEquals("阅读文章得金币", text(activity, R.id.tv_activity_title));
        assertEquals("昨天看文章奖励金币总数：30个", text(activity, R.id.tv_gold_number));
        assertEquals(title("a0002") + "|10金币;" + title("a0001") + "|30金币",
                rows(activity.findViewById(R.id.recy_record), R.id.tv_record_title, R.id.tv_record_amount));
        activity.findViewById(R.id.btn_read).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    /** The heartbeat an article page sends after reading it this long. */
    private void read(String article, int seconds) throws Exception {
        // The same form an article page sends, including the full page address built from the
        // server root.
        FormBody form = new FormBody.Builder().add("token", BaseRequest.token).add("uri", "page-" + article)
                .add("pageType", "2").add("duration", "" + seconds).add("url", server.root() + "page/article/" + article)
                .build();
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "log-visit").post(form).build()).execute().close();
    }

    /**
     * Titles come from the server's content, so the expected rows follow its data.
     */
    private String title(String article) {
        return server.content().article(article).getTitle();
    }
}
