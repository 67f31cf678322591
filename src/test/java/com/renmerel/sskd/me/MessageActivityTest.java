/*
 * Tests the message screen opened from the Me tab, whose view pager has one notice list per tab.
 * The first tab loads ten notices, loads more when scrolled to the end and opens a different
 * target for each notice kind. The menu's clear action empties only the current tab and does so on
 * the server, which shows again when the screen is reopened. The unread dot on the Me tab
 * disappears after the tab is shown again.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.me.message.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MessageActivityTest extends MeTestBase {

    /**
     * FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and the page
     * index, which lets the test reach each tab's list.
     */
    static RecyclerView list(MessageActivity messages, int page) {
        return messages.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page)
                .getView().findViewById(R.id.rcy);
    }

    /** The titles shown, then the footer's words when there is a footer. */
    static List<String> titles(RecyclerView rcy) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rcy.getAdapter().getItemCount(); i++) {
            View item = row(rcy, i).itemView;
            // The footer row has no title view and is itself a TextView, so its own text stands in
            // for a title.
            titles.add(item.findViewById(R.id.tv_notice_title) == null ? ((TextView) item).getText().toString()
                    : text(item, R.id.tv_notice_title));
        }
        return titles;
    }

    @Test
    public void noticesLoadTenAPageOpenTheirActionsAndClearEmptiesTheCurrentTabOnTheServer() throws Exception {
        openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.view_unread_msg).getVisibility());
        MessageActivity messages = open(R.id.lay_message, MessageActivity.class);
        RecyclerView notices = list(messages, 0);
        List<String> first = titles(notices);
        assertEquals(10, first.size());
        assertEquals(Arrays.asList("本周热门文章", "在浏览器中查看", "活动奖励已发放"), first.subList(0, 3));
        assertEquals("阅读奖励说明", first.get(9));
        // Laying out row 0 gives the list a size first, so the large scroll below can reach the
        // end and start the next page's load.
        row(notices, 0);
        notices.scrollBy(0, 5000);
        settle();
        // The last request to the server must be the follow-up fetch, with a "from" value of 3.
        assertTrue(server.log().get(server.log().size() - 1).startsWith("POST fetch-user-notices {from=3,"));
        // The second page adds two notices at positions 10 and 11, and the footer then reads that
        // there is no more.
        assertEquals(Arrays.asList("新手指引", "欢迎加入", "暂无更多内容"), titles(notices).subList(10, 13));

        // The first three notices lead to three different places: an in-app web page, the system
        // browser through ACTION_VIEW, and a native screen.
        row(notices, 0).itemView.performClick();
        Intent web = shadowOf(messages).getNextStartedActivity();
        assertEquals("WebActivity", simpleName(web));
        assertEquals(server.root() + "page/article/a0048", web.getStringExtra("url"));
        row(notices, 1).itemView.performClick();
        Intent browser = shadowOf(messages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.root() + "page/article/a0047", browser.getDataString());
        row(notices, 2).itemView.performClick();
        assertEquals("AppendActivity", simpleName(shadowOf(messages).getNextStartedActivity()));

        // Switches to the second tab, which has three notices and the footer.
        click(messages.findViewById(R.id.tv_title_notice));
        assertEquals(Arrays.asList("春节活动预告", "系统维护公告", "服务协议更新", "暂无更多内容"), titles(list(messages, 1)));
        // The menu asks for confirmation, and only the positive button clears the list.
        click(messages.findViewById(R.id.tv_title_menu));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertEquals(Arrays.asList("暂无更多内容"), titles(list(messages, 1)));

        // A fresh screen reloads from the server: the first tab still has ten notices, so the
        // clear reached only the second tab.
        MessageActivity again = open(R.id.lay_message, MessageActivity.class);
        assertEquals(10, titles(list(again, 0)).size());
        assertEquals(Arrays.asList("暂无更多内容"), titles(list(again, 1)));
        // Leaving the Me tab and coming back makes it reload, and the dot is hidden once nothing
        // is unread.
        click(main.findViewById(R.id.lay_bottom_home));
        click(main.findViewById(R.id.lay_bottom_me));
        settle();
        assertEquals(View.INVISIBLE, me.findViewById(R.id.view_unread_msg).getVisibility());
    }
}
