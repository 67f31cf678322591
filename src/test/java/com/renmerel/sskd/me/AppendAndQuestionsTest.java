/*
 * Opens rows of the Me tab's menu with helpers inherited from MeTestBase. It checks the activity
 * rewards screen, its records and its button back to the main activity tab, and the questions
 * screen's web page and server content.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renmerel.sskd.R;
import com.renmerel.sskd.me.activity.AppendActivity;
import com.renmerel.sskd.me.question.WebQuestionActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppendAndQuestionsTest extends MeTestBase {

    @Test
    public void activityRewardsListTheRecordsAndTheButtonSwitchesToTheActivityTab() throws Exception {
        openMe();
        // Row 3 of the Me menu opens the rewards screen.
        AppendActivity append = open(row(me.findViewById(R.id.rcy_menu), 3).itemView, AppendActivity.class);
        assertEquals("参加活动赢奖励", text(append, R.id.tv_activity_title));
        RecyclerView records = append.findViewById(R.id.rcy_content);
        assertEquals(1, records.getAdapter().getItemCount());
        View record = row(records, 0).itemView;
        assertEquals("注册奖励", text(record, R.id.tv_record_title));
        assertEquals("500金币", text(record, R.id.tv_record_amount));
        // The record time starts with today's date as yyyy-MM-dd in the default time zone.
        assertTrue(text(record, R.id.tv_record_time).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));

        click(append.findViewById(R.id.btn_append_activity));
        // The button's intent is delivered to the running main activity, which shows the activity
        // tab and hides the me tab.
        mainController.newIntent(shadowOf(append).getNextStartedActivity());
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("activity").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me").isHidden());
    }

    @Test
    public void questionsShowThePageFetchQaNames() throws Exception {
        openMe();
        WebQuestionActivity questions = open(row(me.findViewById(R.id.rcy_menu), 10).itemView, WebQuestionActivity.class);
        assertEquals("常见问题", text(questions, R.id.tv_activity_title));
        // The web container holds the WebView as its first child.
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) questions.findViewById(R.id.web_content)).getChildAt(0);
        assertEquals(server.root() + "page/qa", shadowOf(page).getLastLoadedUrl());
        // The page is fetched from the server directly, since the WebView here only records the
        // URL it was given.
        try (InputStream in = new URL(server.root() + "page/qa").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>怎样赚金币？</h3>"));
        }
    }
}
