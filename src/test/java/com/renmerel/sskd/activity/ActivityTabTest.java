/*
 * Tests the activity tab of the main screen against the backend replacement. Each test adds users
 * on the server, logs in by setting BaseRequest.token, starts MainActivity, hands it the sign and
 * game flags through showActivityConfigResult and clicks the bottom tab, then reads texts and
 * visibilities from the tab fragment's view. Screens started by a click are checked through
 * clickAndSee, which first empties Robolectric's queue of started intents, so the intent it
 * returns belongs to that click. Server time is moved by rewriting ledger timestamps through
 * reflection, and master links are set through the backend's non-public setMaster.
 */
package com.renmerel.sskd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.dialog.SignDialog;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.forward.ForwardArticleActivity;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;
import com.renmerel.sskd.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import backend.Earning;
import backend.User;

public class ActivityTabTest extends BackendTestBase {
    /**
     * Coins for sign-in days one to seven; day d of a streak is expected to give CYCLE[d % 7], so
     * the eighth day in a row (d = 7) gives 10 again.
     */
    private static final int[] CYCLE = {10, 20, 30, 40, 50, 60, 100};
    /**
     * Set by startMain; openTab, reopenTab and clickAndSee all read it, so startMain has to run
     * first.
     */
    private MainActivity main;

    private void startMain() throws Exception {
        // setup() takes the activity through create, start and resume, and settle then waits for
        // the answers to the requests started there.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Gives the started main screen the sign and game flags, as its config does, and opens the activity tab. */
    private View openTab(String flags) throws Exception {
        // The same string goes to both parameters, so the sign area and the games are both shown
        // or both hidden.
        main.showActivityConfigResult(flags, flags);
        main.findViewById(R.id.lay_bottom_activity).performClick();
        settle();
        // The tests keep this view after reopenTab and read the reloaded values from it.
        return main.getSupportFragmentManager().findFragmentByTag("activity").getView();
    }

    /** Leaves the activity tab for the home tab and comes back, which reloads it. */
    private void reopenTab() throws Exception {
        main.findViewById(R.id.lay_bottom_home).performClick();
        settle();
        main.findViewById(R.id.lay_bottom_activity).performClick();
        settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so this matches position only
     * while every row is attached, which everyTaskAndGameRowIsLaidOutToScrollTo checks.
     */
    private static View row(View root, int list, int position) {
        return ((RecyclerView) root.findViewById(list)).getChildAt(position);
    }

    /** Clicks the view and gives the activity it started, if any. */
    private Intent clickAndSee(View view) throws Exception {
        // Each call removes one queued intent; the empty loop runs until the queue is empty.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drops what was started before
        }
        view.performClick();
        settle();
        // Null when the click started nothing, as for a task that is already done.
        return shadowOf(main).getNextStartedActivity();
    }

    /** As if a day passed: every line of the user's ledger becomes a day older. */
    private static void passDay(User user) throws Exception {
        // The field is written through reflection because the test changes a ledger line's time in
        // place.
        Field time = Earning.class.getDeclaredField("time");
        time.setAccessible(true);
        for (Earning e : user.getEarnings()) {
            // One day is 24 × 3600 × 1000 = 86,400,000 ms; the long literal makes the product long
            // before it is subtracted from the stored time.
            time.setLong(e, e.getTime() - 24 * 3600 * 1000L);
        }
    }

    private static void bindMaster(User user, User master) throws Exception {
        Method set = User.class.getDeclaredMethod("setMaster", User.class);
        set.setAccessible(true);
        set.invoke(user, master);
    }

    private SignDialog signDialog() {
        // getShownDialogs also lists dialogs that were later dismissed, so isShowing picks the one
        // still open; null means no sign dialog is up.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SignDialog && d.isShowing()) {
                return (SignDialog) d;
            }
        }
        return null;
    }

    @Test
    public void tasksShowTheirStateAndLeadWhereTheirPageSays() throws Exception {
        // me becomes master of the second user, so the tab should report one apprentice and show
        // row 2 as done.
        User me = server.addUser("13800138000", "123456");
        bindMaster(server.addUser("13800138001", "123456"), me);
        BaseRequest.token = server.login("13800138000");
        startMain();
        View tab = openTab("true");

        // The earnings line reads 500 coins today, the same 500 that
        // signInGivesTheDaysCoinsOnceADay sees before signing.
        assertEquals("2", text(tab, R.id.tv_user_number));
        assertEquals("读资讯赚金币，今日已得500金币", text(tab, R.id.tv_old_text_1));
        assertEquals("收徒享分成，已收徒1人", text(tab, R.id.tv_old_text_2));
        assertEquals("阅读资讯", text(row(tab, R.id.rcy_task, 1), R.id.tv_task_title));
        assertEquals("去完成", text(row(tab, R.id.rcy_task, 1), R.id.tv_task_status));
        assertEquals("已完成", text(row(tab, R.id.rcy_task, 2), R.id.tv_task_status));

        // Row 1 (reading) reopens the main screen with position 0, while the sign dialog's read
        // entry sends position 1.
        Intent home = clickAndSee(row(tab, R.id.rcy_task, 1));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
        assertEquals(WithDrawActivity.class.getName(), clickAndSee(row(tab, R.id.rcy_task, 3)).getComponent().getClassName());
        assertNull("a done task leads nowhere", clickAndSee(row(tab, R.id.rcy_task, 2)));
        assertEquals(ApprenticeActivity.class.getName(), clickAndSee(tab.findViewById(R.id.lay_add_user)).getComponent().getClassName());

        // Row 0 is the sign-in task; it turns to 已完成 only after tv_sign is clicked and the tab
        // reloads.
        tab.findViewById(R.id.tv_sign).performClick();
        settle();
        reopenTab();
        assertEquals("已完成", text(row(tab, R.id.rcy_task, 0), R.id.tv_task_status));
    }

    /**
     * NATIVE graphics gives real layout sizes and font metrics, which the height checks below
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyTaskAndGameRowIsLaidOutToScrollTo() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        startMain();
        View tab = openTab("true");
        for (int list : new int[]{R.id.rcy_task, R.id.rcy_game}) {
            RecyclerView rows = tab.findViewById(list);
            // Every adapter item has a laid-out child and the last child ends at the list's
            // bottom, so the list is as tall as all its rows and the page itself scrolls to each
            // of them.
            assertEquals(rows.getAdapter().getItemCount(), rows.getChildCount());
            View last = rows.getChildAt(rows.getChildCount() - 1);
            assertEquals(rows.getHeight(), last.getBottom());
        }
        assertWhole(row(tab, R.id.rcy_game, 0).findViewById(R.id.btn_game_link));
    }

    @Test
    public void anUnknownLoginLeadsToLogin() throws Exception {
        // The main screen starts logged out, and the unknown token is set only before the tab
        // opens, so the tab's own request is the one the server rejects.
        startMain();
        BaseRequest.token = "no-such-token";
        View tab = openTab("true");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", BaseRequest.token);
        // The app is expected to show the toast, clear the token and start LoginActivity; the loop
        // skips any intents queued before it and fails with a null pointer if login was never
        // started.
        Intent started;
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(LoginActivity.class.getName()));
        // With the token now empty, the apprentice entry also leads to login.
        assertEquals(LoginActivity.class.getName(), clickAndSee(tab.findViewById(R.id.lay_add_user)).getComponent().getClassName());
    }

    @Test
    public void signInGivesTheDaysCoinsOnceADay() throws Exception {
        User me = server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        startMain();
        View tab = openTab("true");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lay_sign_b).getVisibility());
        assertEquals("签到领10金币", text(tab, R.id.tv_sign));
        // Row 6 is the seventh day: 100 coins, the last value of CYCLE.
        assertEquals("100", text(row(tab, R.id.rcy_sign_day, 6), R.id.tv_sign_gold_number));
        assertEquals("7天", text(row(tab, R.id.rcy_sign_day, 6), R.id.tv_time));

        tab.findViewById(R.id.tv_sign).performClick();
        settle();
        SignDialog dialog = signDialog();
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_sign_gold)).getText().toString());
        // 500 starting coins plus the 10 of the first sign-in day gives 510.
        assertEquals(510, me.getCoins());
        assertEquals(View.VISIBLE, row(tab, R.id.rcy_sign_day, 0).findViewById(R.id.tv_sign_state).getVisibility());
        assertEquals(View.GONE, row(tab, R.id.rcy_sign_day, 1).findViewById(R.id.tv_sign_state).getVisibility());
        assertEquals("今日已签到", text(tab, R.id.tv_sign));
        assertFalse(tab.findViewById(R.id.tv_sign).isEnabled());

        // Each entry of the dialog dismisses it; the later clicks still go through its views,
        // which remain usable after dismissal.
        assertEquals(ForwardArticleActivity.class.getName(), clickAndSee(dialog.findViewById(R.id.lay_forward)).getComponent().getClassName());
        assertFalse(dialog.isShowing());
        assertEquals(ApprenticeActivity.class.getName(), clickAndSee(dialog.findViewById(R.id.lay_apprentice)).getComponent().getClassName());
        assertEquals(1, clickAndSee(dialog.findViewById(R.id.lay_read)).getIntExtra("position", -1));

        // A second sign-in on the same day is expected to show only a toast: no dialog and no
        // coins, so the total stays 510.
        tab.findViewById(R.id.tv_sign).performClick();
        settle();
        assertEquals("今日已签到，明天再来吧", ShadowToast.getTextOfLatestToast());
        assertNull(signDialog());
        assertEquals(510, me.getCoins());
    }

    @Test
    public void signInDaysInARowFollowTheCycleAndAGapStartsItAgain() throws Exception {
        User me = server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        startMain();
        View tab = openTab("true");
        // Eight sign-ins with passDay after each one make eight days in a row: 10, 20, 30, 40, 50,
        // 60, 100, then 10.
        for (int day = 0; day < 8; day++) {
            tab.findViewById(R.id.tv_sign).performClick();
            settle();
            SignDialog dialog = signDialog();
            assertEquals("day " + day, String.valueOf(CYCLE[day % 7]), ((TextView) dialog.findViewById(R.id.tv_sign_gold)).getText().toString());
            dialog.dismiss();
            passDay(me);
        }
        reopenTab();
        // After the eighth sign-in a day passed, so the next offer is the second day of the new
        // round (20) and day one is marked signed.
        assertEquals("签到领20金币", text(tab, R.id.tv_sign));
        assertEquals(View.VISIBLE, row(tab, R.id.rcy_sign_day, 0).findViewById(R.id.tv_sign_state).getVisibility());
        // One more day passes with no sign-in; the gap is expected to restart the cycle at 10,
        // enable the button and clear the mark on day one.
        passDay(me);
        reopenTab();
        assertEquals("签到领10金币", text(tab, R.id.tv_sign));
        assertTrue(tab.findViewById(R.id.tv_sign).isEnabled());
        assertEquals(View.GONE, row(tab, R.id.rcy_sign_day, 0).findViewById(R.id.tv_sign_state).getVisibility());
    }

    @Test
    public void gamesShowWhenTheConfigSaysAndOpenTheirPage() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        startMain();
        View tab = openTab("false");
        assertEquals(View.GONE, tab.findViewById(R.id.rcy_game).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.lay_sign_a).getVisibility());

        // New flags take effect without reopening the tab: the games list and sign area a appear.
        main.showActivityConfigResult("true", "true");
        settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rcy_game).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.lay_sign_a).getVisibility());
        assertEquals("热门游戏", text(tab, R.id.tv_game_title));
        assertEquals("2048", text(row(tab, R.id.rcy_game, 0), R.id.tv_game_name));

        // The first game opens inside the app in WebActivity with a page URL on the backend, which
        // is then fetched directly to check that it serves the game.
        Intent web = clickAndSee(row(tab, R.id.rcy_game, 0).findViewById(R.id.btn_game_link));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.root() + "page/game/g-2048", web.getStringExtra("url"));
        try (InputStream page = new URL(web.getStringExtra("url")).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("合成2048"));
        }
        // The second game is expected to leave the app through a plain ACTION_VIEW intent for the
        // same kind of URL.
        Intent browser = clickAndSee(row(tab, R.id.rcy_game, 1).findViewById(R.id.btn_game_link));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.root() + "page/game/g-snake", browser.getDataString());
    }
}
