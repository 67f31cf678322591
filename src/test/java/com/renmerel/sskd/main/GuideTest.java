/*
 * Drives the first run through Robolectric against the test backend. A fresh MainActivity hands
 * off to GuideActivity, whose three-page pager and page dots are checked, and whose last page
 * either starts MainActivity or only closes the intro. With the intro marked seen, MainActivity
 * instead shows the mask guide over the main screen, and the test taps through it to check that
 * the upgrade check and the notice dialog wait until a later launch. showsText is the shared
 * view-tree search, and tapLastPage reuses MainScreenTest.touch.
 */
package com.renmerel.sskd.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.dialog.NotificationDialog;
import com.renmerel.sskd.guide.GuideActivity;
import com.renmerel.sskd.sp.DefaultDataSp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The first run: the intro pager, then the mask guide over the main screen. */
public class GuideTest extends BackendTestBase {

    /**
     * Depth-first search of the view tree that returns true only for a TextView that is shown and
     * whose text equals the string exactly, so hidden overlays and partial matches do not count.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the enabled flags of the three dots in page order; the current page's dot is the
     * disabled one, so page 0 gives [false, true, true].
     */
    private static boolean[] dots(GuideActivity guide) {
        return new boolean[]{guide.findViewById(R.id.iv_point_one).isEnabled(),
                guide.findViewById(R.id.iv_point_two).isEnabled(), guide.findViewById(R.id.iv_point_three).isEnabled()};
    }

    /** Pages to the last image and taps it, as a user does. */
    private static void tapLastPage(GuideActivity guide) {
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        // Runs the page change on the main looper first, so the tap lands on the page-2 image and
        // not on the one shown before.
        shadowOf(getMainLooper()).idle();
        // Down and up at the same point, (160, 200), so the gesture is a tap on the image rather
        // than a swipe.
        MainScreenTest.touch(guide, 160, 200, 160, 200);
    }

    @Test
    public void firstRunOpensTheIntroWhoseLastPageLeadsToTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets startup work and backend requests finish before the test reads which activity was
        // started.
        settle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the intro sees the same extras as in the first-run
        // path.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("[false, true, true]", Arrays.toString(dots(guide)));
        pager.setCurrentItem(1);
        assertEquals("[true, false, true]", Arrays.toString(dots(guide)));
        tapLastPage(guide);
        assertEquals("[true, true, false]", Arrays.toString(dots(guide)));
        // A first-run intro ends by starting MainActivity, finishing itself and storing the guide
        // flag.
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertTrue(DefaultDataSp.isGuide());

        // Seen already (the Me tab's row): the last page only closes the intro.
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        tapLastPage(guide);
        assertTrue(guide.isFinishing());
        // With no intent, the last page starts nothing and only finishes.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void maskGuideCoversTheMainScreenUntilSeenThenTheUpdateCheckRuns() throws Exception {
        // Marks the intro as seen, so MainActivity skips it and shows the mask guide instead.
        DefaultDataSp.setGuide(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        View decor = main.getWindow().getDecorView();
        assertTrue(showsText(decor, "点击“+”管理你喜欢的频道"));
        // While the mask guide is up, notices are fetched but no upgrade check goes out and no
        // notice dialog is shown.
        assertFalse(server.log().toString().contains("check-upgrade"));
        assertTrue(server.log().toString().contains("fetch-notices"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof NotificationDialog));
        String[] pages = {"上下滑动浏览新闻，阅读文章领金币", "点击“收徒”邀请好友，一起赚钱", "在“活动”里每天签到领金币",
                "在“我的”里查看收入，随时提现"};
        for (int i = 0; i < pages.length; i++) {
            // The stored mask-guide version stays empty through the first three taps. It reads
            // "7.8.1" once pages[2] is on screen, before the tap that shows the last page.
            assertEquals(i == 3 ? "7.8.1" : "", DefaultDataSp.getMaskGuideVersion());
            MainScreenTest.touch(main, 160, 240, 160, 240);
            assertTrue(pages[i], showsText(decor, pages[i]));
        }
        // One more tap after the last page takes the overlay down.
        MainScreenTest.touch(main, 160, 240, 160, 240);
        assertFalse(showsText(decor, pages[3]));

        // Destroys the first activity, so the next build is a fresh launch that reads the stored
        // version.
        controller.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertFalse(showsText(main.getWindow().getDecorView(), "点击“+”管理你喜欢的频道"));
        // On the second launch the mask is skipped, the upgrade check is sent with v=781, and the
        // notice dialog appears.
        assertTrue(server.log().toString().contains("check-upgrade {v=781"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof NotificationDialog);
    }
}
