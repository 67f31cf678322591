/*
 * Tests the channel editor opened from the home screen. Its two grids list the user's channels and
 * the remaining ones. In edit mode a tap moves a channel between the grids and a long-press drag
 * reorders them, and leaving edit mode saves the order to the server and rebuilds the home tabs.
 * openEditor captures the start-for-result intent so the editor's result can later be fed back to
 * MainActivity. The second test checks that the last channel cannot be removed and that saving
 * without a token leads to the login screen.
 */
package com.renmerel.sskd.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.home.channel.ChannelControlActivity;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelControlActivityTest extends BackendTestBase {

    /**
     * Builds each cell fresh through the adapter instead of reading laid-out children, so every
     * entry is seen, including cells that are off screen.
     */
    static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) cell.findViewById(R.id.tv_channel_name)).getText().toString());
        }
        return names;
    }

    /**
     * Uses the laid-out child at the same index, so the position must be on screen. The position
     * is also passed as the item id.
     */
    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** A long press on one cell, then the finger moves onto another and lets go. */
    static void drag(GridView grid, int from, int to) {
        View a = grid.getChildAt(from);
        View b = grid.getChildAt(to);
        // All three events share t as their down time. Idling for twice the long-press timeout
        // lets the grid's long press fire before the move. The move at +700 ms and the up at +800
        // ms land 5 px inside the target cell's top-left corner.
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, a.getLeft() + 5, a.getTop() + 5, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, b.getLeft() + 5, b.getTop() + 5, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, b.getLeft() + 5, b.getTop() + 5, 0));
    }

    /**
     * Set by openEditor and used later to hand the editor's result back to MainActivity.
     */
    private ShadowActivity.IntentForResult started;

    private ChannelControlActivity openEditor(MainActivity main) throws Exception {
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.iv_channel_control).performClick();
        started = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not start the editor itself, so it is built here from the captured
        // intent.
        ChannelControlActivity editor = Robolectric.buildActivity(ChannelControlActivity.class, started.intent).setup().get();
        settle();
        return editor;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editedChannelsAreSavedAndTheHomeTabsFollow() throws Exception {
        server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ChannelControlActivity editor = openEditor(main);
        GridView mine = editor.findViewById(R.id.userGridView);
        GridView others = editor.findViewById(R.id.otherGridView);
        // The default split for a user: four subscribed channels and two others.
        assertEquals(Arrays.asList("推荐", "热点", "科技", "体育"), names(mine));
        assertEquals(Arrays.asList("娱乐", "财经"), names(others));
        assertWhole(editor.findViewById(R.id.btn_edit));

        editor.findViewById(R.id.btn_edit).performClick();
        // In edit mode, tapping cell 0 of mine moves that channel to the end of others, and
        // tapping cell 0 of others appends it to mine. Traced: mine becomes the old second, third
        // and fourth channels plus the first "other" one. The settle lets the grids lay out again
        // before the drag reads child positions.
        tap(mine, 0);
        tap(others, 0);
        settle();
        // Dragging cell 0 onto cell 1 swaps the first two channels.
        drag(mine, 0, 1);
        assertEquals(Arrays.asList("科技", "热点", "体育", "娱乐"), names(mine));
        assertEquals(Arrays.asList("财经", "推荐"), names(others));
        // Leaving edit mode saves. The server stores the channel slugs in the new order, and the
        // home tabs are rebuilt to match.
        editor.findViewById(R.id.btn_edit).performClick();
        settle();
        assertEquals(Arrays.asList("keji", "redian", "tiyu", "yule"), server.store().user("13800138000").getNewsChannels());
        assertEquals(Arrays.asList("科技", "热点", "体育", "娱乐"), HomeFragmentTest.tabs(main));

        // Outside edit mode, a tap on a channel closes the editor with RESULT_OK. Feeding that
        // result to MainActivity selects the tapped channel's tab, index 3.
        tap(mine, 3);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager_content)).getCurrentItem());
    }

    @Test
    public void oneChannelStaysAndSavingNeedsALogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ChannelControlActivity editor = openEditor(main);
        GridView mine = editor.findViewById(R.id.userGridView);
        editor.findViewById(R.id.btn_edit).performClick();
        // Four taps on cell 0 try to remove all four channels. The fourth is refused with a toast,
        // leaving only the channel that was last in the list.
        for (int i = 0; i < 4; i++) {
            tap(mine, 0);
        }
        assertEquals("至少保留一个频道", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("体育"), names(mine));
        settle();
        // No token is set in this test, so saving shows the login prompt and starts LoginActivity.
        editor.findViewById(R.id.btn_edit).performClick();
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }
}
