/*
 * Tests the screen of statistics for forwarded articles. Money and awards are read from four text
 * views joined by "|". A user who forwarded nothing sees zeros and an empty list, and the button
 * returns to the main screen at position 0. After two fetches of a share link carrying the user's
 * invite code, both counts and the article's row appear.
 */
package com.renmerel.sskd.me.forward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.income.MoneyTestBase;

import org.junit.Test;

import backend.Article;
import backend.User;
import okhttp3.Request;

public class ForwardArticleActivityTest extends MoneyTestBase {

    /** A user who forwarded nothing yet: zero money and awards, no rows; the button opens the home tab. */
    @Test
    public void statisticsAndTheWayHome() throws Exception {
        server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        ForwardArticleActivity activity = open(ForwardArticleActivity.class);
        assertEquals("转发分享，传播阅读价值", text(activity, R.id.tv_activity_title));
        // Order is today's money, today's award, total money, total award; with nothing forwarded
        // all four are zero.
        assertEquals("0.00|0|0.00|0", text(activity, R.id.tv_today_money) + "|" + text(activity, R.id.tv_today_award)
                + "|" + text(activity, R.id.tv_total_money) + "|" + text(activity, R.id.tv_total_award));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_record)).getAdapter().getItemCount());
        activity.findViewById(R.id.btn_forward).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 is there so that a missing extra could not pass as the home position
        // 0.
        assertEquals(0, intent.getIntExtra("position", -1));
    }

    /** Two reads of an article the user forwarded: the award and money of each, and the article's row. */
    @Test
    public void readsOfAForwardedArticleAreCounted() throws Exception {
        User user = server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        Article article = server.content().articles("v-tuijian").get(0);
        for (int i = 0; i < 2; i++) {
            // The share link is root, "page/share/", the article's uri and the user's invite code,
            // so each fetch counts as a read credited to this user.
            String link = server.root() + "page/share/" + article.getUri() + "/" + user.getInviteCode();
            // Closing the response releases the connection; the body is not needed, only the read
            // it records on the server.
            MyApplication.getInstance().getOkHttpClient().newCall(new Request.Builder().url(link).build()).execute().close();
        }
        ForwardArticleActivity activity = open(ForwardArticleActivity.class);
        // Two reads give 20 in awards and 0.20 in money, that is 10 and 0.10 for each read, and
        // with everything on one day today equals total.
        assertEquals("0.20|20|0.20|20", text(activity, R.id.tv_today_money) + "|" + text(activity, R.id.tv_today_award)
                + "|" + text(activity, R.id.tv_total_money) + "|" + text(activity, R.id.tv_total_award));
        RecyclerView list = activity.findViewById(R.id.recy_record);
        assertEquals(1, list.getAdapter().getItemCount());
        // The holder is created and bound by hand, so the row can be checked without laying out
        // the list.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(article.getTitle(), ((TextView) row.itemView.findViewById(R.id.tv_article_title)).getText().toString());
    }
}
