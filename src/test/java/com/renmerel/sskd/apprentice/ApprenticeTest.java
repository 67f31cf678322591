/*
 * Tests the invite screen, the income card and MyApprenticeFragment against the backend
 * replacement. logIn runs before each test, adding and logging in the master and building the
 * invite link page/invite/<code> that the card, the share text and the QR code must carry.
 * Apprentices, ledger lines and money are created by calling the backend User's non-public
 * setMaster, earn and addMoney through reflection in call. Sharing is checked by waiting for the
 * share board AlertDialog, picking one of its platforms, then reading the newest log line tagged
 * ShareAction.
 */
package com.renmerel.sskd.apprentice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Earning;
import backend.User;

public class ApprenticeTest extends BackendTestBase {
    private User master;
    private String link;

    @Before
    public void logIn() {
        master = server.addUser("13800138000", "123456");
        BaseRequest.token = server.login("13800138000");
        link = server.root() + "page/invite/" + master.getInviteCode();
    }

    /** Calls a package-private method of the backend's User, as the endpoints of other areas do. */
    private static void call(User user, String name, Object... args) throws Exception {
        // Matches by name only and invokes every declared method with that name; reflection
        // unboxes arguments such as 30 or 1534 into int parameters.
        for (Method m : User.class.getDeclaredMethods()) {
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                m.invoke(user, args);
            }
        }
    }

    private User apprentice(String phone) throws Exception {
        User user = server.addUser(phone, "123456");
        call(user, "setMaster", master);
        return user;
    }

    /**
     * The code extra is the invite code the screen should show; an empty string makes it fall back
     * to the cached user data.
     */
    private ApprenticeActivity open(String code) throws Exception {
        Intent intent = new Intent().putExtra("code", code);
        ApprenticeActivity activity = Robolectric.buildActivity(ApprenticeActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in every row of the list. */
    @SuppressWarnings("unchecked")
    private static List<String> column(View root, int list, int id) {
        List<String> texts = new ArrayList<>();
        // Each adapter position is bound into a fresh holder of view type 0 instead of reading
        // attached children, so rows outside the visible area are counted too.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = ((RecyclerView) root.findViewById(list)).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(root.findViewById(list), 0);
            adapter.bindViewHolder(row, i);
            texts.add(text(row.itemView, id));
        }
        return texts;
    }

    /** Waits for the share board, picks its platform at position and gives the board's platforms. */
    private List<String> shareTo(int position) throws Exception {
        // Each settle takes at least 0.3 s (three quiet rounds of 100 ms), so this waits up to
        // about a minute for the board; if none appears, the cast below fails.
        for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() instanceof AlertDialog); i++) {
            settle();
        }
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = board.getListView();
        List<String> platforms = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            platforms.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        // Passing a null view is enough to fire the board's item listener; the tests pick the last
        // platform (length - 1) or a given index.
        list.performItemClick(null, position, position);
        settle();
        return platforms;
    }

    private static String lastShare() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ShareAction");
        // Newest ShareAction line; the list would be empty, and this call would fail, if nothing
        // had been shared.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void myInviteCodeComesFromTheCallerOrTheCachedUserAndIsCopied() throws Exception {
        View screen = open(master.getInviteCode()).getWindow().getDecorView();
        assertEquals(master.getInviteCode(), text(screen, R.id.tv_my_invite_code));
        UserHomeBeen cached = new UserHomeBeen();
        // Cached code used when the screen is opened with an empty code, as on the next open("").
        cached.setCode("10042");
        MyApplication.getInstance().setUserHomeBeen(cached);
        screen = open("").getWindow().getDecorView();
        assertEquals("10042", text(screen, R.id.tv_my_invite_code));

        screen.findViewById(R.id.lay_invite_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void friendsNewestFirstAndTheCoinsTheyEarned() throws Exception {
        User first = apprentice("13800138001");
        server.addUser("13800138002", "123456");
        User second = apprentice("13800138003");
        // The pause gives the 30-coin earning a later timestamp than the two sign-ups, so it comes
        // first in the newest-first gold list.
        Thread.sleep(5);
        call(first, "earn", "reading", 30, "");
        View screen = open(master.getInviteCode()).getWindow().getDecorView();
        // The user at ...002 has no master and is left out; the friends come newest first, second
        // before first.
        assertEquals(List.of(second.getNick(), first.getNick()), column(screen, R.id.rcy_new_friends, R.id.tv_friend_nick));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.tv_no_friend).getVisibility());

        screen.findViewById(R.id.tv_friends_gold).performClick();
        settle();
        assertEquals("最近三天徒弟贡献的奖励(最新100条)", text(screen, R.id.tv_range_desc));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rcy_friends_gold).getVisibility());
        // 30 from reading, then one 500-coin line from each apprentice's own ledger.
        assertEquals(List.of("+30金币", "+500金币", "+500金币"), column(screen, R.id.rcy_friends_gold, R.id.tv_friend_coin));
    }

    @Test
    public void onlyTheLastThreeDaysCountAndNoFriendsShowTheHint() throws Exception {
        User old = apprentice("13800138001");
        Field time = Earning.class.getDeclaredField("time");
        time.setAccessible(true);
        // Three days plus one millisecond ago: just outside the three-day window, so the list is
        // empty and the hint shows.
        time.setLong(old.getEarnings().get(0), System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 1);
        View screen = open(master.getInviteCode()).getWindow().getDecorView();
        screen.findViewById(R.id.tv_friends_gold).performClick();
        settle();
        assertEquals(List.of(), column(screen, R.id.rcy_friends_gold, R.id.tv_friend_coin));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_friend).getVisibility());

        // Logged in as that apprentice, who has no friends of their own, the hint shows on the
        // first view.
        BaseRequest.token = server.login("13800138001");
        screen = open(old.getInviteCode()).getWindow().getDecorView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_friend).getVisibility());
    }

    @Test
    public void theInviteIsSharedToThePlatformsOfEachButton() throws Exception {
        View screen = open(master.getInviteCode()).getWindow().getDecorView();
        int[] buttons = {R.id.lay_share_qq, R.id.lay_share_sina, R.id.lay_share_weichat};
        // Platforms each button's board must list, in order; the last one in each row is picked,
        // so the last share goes to 微信朋友圈 (WEIXIN_CIRCLE).
        String[][] platforms = {{"QQ空间", "QQ"}, {"新浪微博"}, {"微信", "微信朋友圈"}};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            settle();
            assertEquals(List.of(platforms[i]), shareTo(platforms[i].length - 1));
            assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        }
        String code = master.getInviteCode();
        // The log line is platform, then text, title, link and thumb, separated by " | ".
        assertTrue(lastShare().startsWith("share to WEIXIN_CIRCLE: 看新闻也能赚钱，我的邀请码" + code + " | 用我的邀请码" + code
                + "注册，一起看新闻赚金币 | " + link + " | thumb"));
    }

    @Test
    public void totalEarningsLeadToTheIncomeCardWhichIsSavedAndShared() throws Exception {
        // The card is expected to show 15.34 for 1534 added, so the -300 does not lower the total
        // earnings.
        call(master, "addMoney", 1534);
        call(master, "addMoney", -300);
        ApprenticeActivity apprentice = open(master.getInviteCode());
        apprentice.findViewById(R.id.lay_share_income).performClick();
        Intent card = shadowOf(apprentice).getNextStartedActivity();
        assertEquals(ShareIncomeActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(link, card.getStringExtra("url"));

        ShareIncomeActivity income = Robolectric.buildActivity(ShareIncomeActivity.class, card).setup().get();
        settle();
        assertEquals("15.34", text(income.getWindow().getDecorView(), R.id.tv_share_money));
        // The QR bitmap's pixels are decoded with ZXing to check that it encodes the invite link.
        Bitmap qr = ((BitmapDrawable) ((ImageView) income.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // A file where the card's folder belongs: the card cannot be saved, and the user is told.
        File root = new File(Constant.APP_ROOT_DIR);
        // A plain file takes the folder's path, so the card image cannot be written there.
        root.getParentFile().mkdirs();
        assertTrue(root.createNewFile());
        income.findViewById(R.id.btn_share).performClick();
        settle();
        assertEquals("无法分享图片!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Removing the file lets the next share create the folder and save the card.
        assertTrue(root.delete());

        income.findViewById(R.id.btn_share).performClick();
        settle();
        assertEquals(List.of("QQ空间", "QQ", "微信", "微信朋友圈"), shareTo(2));
        assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(lastShare().startsWith("share to WEIXIN: 我看新闻已经赚了15.34元 | "));
        assertTrue(lastShare().contains(link));
        // A successful share leaves a saved image whose name starts with "share" in the app
        // folder.
        assertTrue(new File(Constant.APP_ROOT_DIR).list()[0].startsWith("share"));
    }

    @Test
    public void eachMenuTabOfMyApprenticesShowsOnlyItsOwnList() throws Exception {
        MyApprenticeFragment fragment = new MyApprenticeFragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        open(master.getInviteCode()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        View screen = fragment.getView();
        screen.findViewById(R.id.tv_menu_right).performClick();
        settle();
        // The right menu tab hides the gold list; the left tab shows it again and hides the list
        // of the other tab.
        assertEquals(View.GONE, screen.findViewById(R.id.rcy_apprentice_gold).getVisibility());
        screen.findViewById(R.id.tv_menu_left).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rcy_apprentice_gold).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rcy_rouse_apprentice).getVisibility());
    }
}
