/*
 * Checks the Me tab of the main screen for a user in the test backend: the header numbers, the
 * menu rows and the screens each click opens. It also covers an unknown token, and a logout from
 * settings followed by a new login. Server state is changed through the reflective invoke helper
 * and then shown by posting an InviteCodeEvent and settling. rows reads the adapter through its
 * two holder types, and rowsOpen clicks each of twelve positions and reads what the main activity
 * started.
 */
package com.renmerel.sskd.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.event.InviteCodeEvent;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.setting.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.User;

public class MeFragmentTest extends MeTestBase {

    /** The menu rows as shown: "text|desc", or the title of a section row. */
    List<String> rows() {
        // Each position is scrolled into view and laid out first, because a RecyclerView only
        // builds holders for visible rows.
        RecyclerView rcy = me.findViewById(R.id.rcy_menu);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rcy.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(rcy, i);
            // Item rows use MeMenuAdapter.ViewHolder and give "text|desc"; every other holder is
            // taken as a section title.
            rows.add(holder instanceof MeMenuAdapter.ViewHolder
                    ? ((MeMenuAdapter.ViewHolder) holder).tvMenu.getText() + "|" + ((MeMenuAdapter.ViewHolder) holder).tvMenuDesc.getText()
                    : ((MeMenuAdapter.TitleViewHolder) holder).tvTitle.getText().toString());
        }
        return rows;
    }

    /** What clicking each menu row opens ("" for nothing). */
    List<String> rowsOpen() {
        List<String> opened = new ArrayList<>();
        // Twelve is the full menu of a user without a master, so a menu with the invite row gone
        // would need its own count.
        for (int i = 0; i < 12; i++) {
            row(me.findViewById(R.id.rcy_menu), i).itemView.performClick();
            // A section title starts nothing, so the next started intent is null and simpleName
            // turns it into "".
            opened.add(simpleName(shadowOf(main).getNextStartedActivity()));
        }
        return opened;
    }

    /**
     * Returns the short class name of the screen a header view opens, or "" if the click opened
     * nothing.
     */
    String headerOpens(int id) {
        click(me.findViewById(id));
        return simpleName(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void summaryShowsTheHomeDataAndTheMenuLosesTheInviteRowOnceAMasterIsBound() throws Exception {
        // Users a and b become apprentices of user, and a third user becomes an apprentice of a,
        // so the header shows 2/1.
        User a = server.addUser("13800000002", "123456");
        User b = server.addUser("13800000003", "123456");
        openMe();
        invoke(a, "setMaster", User.class, user);
        invoke(b, "setMaster", User.class, user);
        invoke(server.addUser("13800000004", "123456"), "setMaster", User.class, a);
        // Money is kept in hundredths, so 1205 is shown as 12.05.
        invoke(user, "addMoney", int.class, 1205);
        // The event makes the tab reload from the server; without it the changes made above would
        // not show.
        EventBus.getDefault().post(new InviteCodeEvent());
        settle();
        assertEquals("用户0001", text(me, R.id.tv_name));
        assertEquals("13800000001", text(me, R.id.tv_invite_user_number));
        assertEquals("2/1", text(me, R.id.tv_apprentice));
        assertEquals("500", text(me, R.id.tv_my_gold));
        assertEquals("12.05", text(me, R.id.tv_my_money));
        assertEquals(View.VISIBLE, me.findViewById(R.id.view_unread_msg).getVisibility());
        assertEquals(Arrays.asList("阅读得金币", "收徒，得大奖，享分成|无上限，任性赚", "转发分享，传播阅读价值|",
                "参加活动赢奖励|收徒大赛，签到", "阅读文章得金币|今日得金币500", "换零钱", "金币转换零钱|",
                "我要提现|最低2元 即可提现", "其他", "输入师父邀请码|", "常见问题|", "新手指引|"), rows());

        // Once the user has a master, the row for entering an inviter's code goes away: twelve
        // rows become eleven and the section "其他" keeps only two rows.
        invoke(user, "setMaster", User.class, b);
        EventBus.getDefault().post(new InviteCodeEvent());
        settle();
        List<String> rows = rows();
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList("其他", "常见问题|", "新手指引|"), rows.subList(8, 11));
    }

    @Test
    public void aTokenTheServerDoesNotKnowAsksForLoginAgain() throws Exception {
        // A token the server never issued: opening the tab must drop it and ask for a login.
        BaseRequest.token = "0123456789abcdef";
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lay_bottom_me));
        settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", BaseRequest.token);
        assertEquals("LoginActivity", simpleName(shadowOf(main).getNextStartedActivity()));
        // The fragment is looked up by the tag "me" because the view was never stored through
        // openMe.
        me = main.getSupportFragmentManager().findFragmentByTag("me").getView();
        assertEquals("请登录/注册", text(me, R.id.tv_name));
    }

    @Test
    public void headerAndRowsOpenTheirScreensBehindLoginAndLogoutResetsUntilTheNextLogin() throws Exception {
        openMe();
        // Positions 0, 5 and 8 are section titles and open nothing; every item row opens its own
        // screen while logged in.
        assertEquals(Arrays.asList("", "ApprenticeActivity", "ForwardArticleActivity", "AppendActivity", "GetGoldByReadActivity", "",
                "GoldTranslateActivity", "WithDrawActivity", "", "InviteCodeActivity", "WebQuestionActivity", "GuideActivity"), rowsOpen());
        assertEquals("InComeActivity", headerOpens(R.id.lay_head));
        assertEquals("EditUserActivity", headerOpens(R.id.lay_info));
        assertEquals("MessageActivity", headerOpens(R.id.lay_message));

        click(me.findViewById(R.id.iv_setting));
        Intent setting = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, setting).setup().get();
        click(settings.findViewById(R.id.tv_logout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(settings.isFinishing());
        // The logout only takes effect in the main screen when this result comes back to it, so
        // the settings result is replayed by hand.
        shadowOf(main).receiveResult(setting, Activity.RESULT_OK, null);
        settle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("me").isHidden());
        assertEquals("请登录/注册", text(me, R.id.tv_name));
        assertEquals("0", text(me, R.id.tv_my_gold));
        assertEquals("0", text(me, R.id.tv_my_money));
        // After logout every row that needs an account opens the login screen; the questions and
        // guide rows still open without one.
        assertEquals(Arrays.asList("", "LoginActivity", "LoginActivity", "LoginActivity", "LoginActivity", "",
                "LoginActivity", "LoginActivity", "", "LoginActivity", "WebQuestionActivity", "GuideActivity"), rowsOpen());
        assertEquals("LoginActivity", headerOpens(R.id.lay_head));

        // Logging in again through the login screen must fill the tab with the same user's name
        // and gold.
        click(main.findViewById(R.id.lay_bottom_me));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        settle();
        assertEquals("用户0001", text(me, R.id.tv_name));
        assertEquals("500", text(me, R.id.tv_my_gold));
    }
}
