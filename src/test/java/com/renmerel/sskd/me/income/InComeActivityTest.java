/*
 * Drives the income screen against the test backend: a master and an apprentice are registered,
 * and the apprentice binds the master's invite code through the invite screen. A settled day then
 * turns coins into money. Each test opens the income screen as whichever user holds the token. It
 * reads the totals, the record list on each tab and the rate line. It also counts the earn
 * requests in the server log, to check that switching tabs does not reload lists already loaded.
 */
package com.renmerel.sskd.me.income;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.EditText;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.me.invite.InviteCodeActivity;
import com.renmerel.sskd.me.withdraw.WithDrawActivity;

import org.junit.Test;

import backend.User;

public class InComeActivityTest extends MoneyTestBase {
    /**
     * Fixed tail of every expected rate description; each assertion appends it to the
     * coins-and-money part it checks.
     */
    private static final String RATE = "\n金币转换汇率受每日广告收益影响(上下有浮动)";

    /** A master whose apprentice bound his code, after a night: his coins, share and money by tab. */
    @Test
    public void tabsShowTheirIncomeLoadedOnce() throws Exception {
        User master = server.addUser("13800000001", "123456");
        server.addUser("13800000002", "123456");
        bind("13800000002", master.getInviteCode());
        server.settleDay();
        // bind left the apprentice's token set, so the master logs in again; his 550 coins are 500
        // for registering plus 50 credited through the apprentice, which at 100 coins a yuan gives
        // 5.50.
        BaseRequest.token = server.login("13800000001");
        InComeActivity activity = open(InComeActivity.class);
        assertEquals("我的收入", text(activity, R.id.tv_activity_title));
        assertEquals("5.50元", text(activity, R.id.tv_money));
        assertEquals("0.00元", text(activity, R.id.tv_total_withdraw));
        assertEquals("5.50", text(activity, R.id.tv_money_income_count));
        assertEquals("550", text(activity, R.id.tv_gold_income_count));
        assertEquals("昨日最后金币(转)零钱清算 550金币=5.50元" + RATE, text(activity, R.id.tv_rate_desc));
        TabLayout tabs = activity.findViewById(R.id.tab_menu);
        String[] rows = {"注册奖励|500金币", "徒弟用户0002的贡献|50金币", "金币转零钱|5.50元"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(rows[i], rows(activity.mPagerAdapter.getRecyView().get(i), R.id.tv_record_title, R.id.tv_record_amount));
        }
        // Going back to the first tab must reuse its list: each record type is still requested
        // exactly once.
        tabs.getTabAt(0).select();
        settle();
        for (int i = 0; i < 3; i++) {
            assertEquals(1, requests("type=" + i));
        }
        activity.findViewById(R.id.tv_title_menu).performClick();
        assertEquals(WithDrawActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Yesterday is the last day settled: its conversion and money income; a day without coins shows zero. */
    @Test
    public void yesterdayIsTheLastSettledDay() throws Exception {
        User master = server.addUser("13800000001", "123456");
        server.addUser("13800000002", "123456");
        bind("13800000002", master.getInviteCode());
        server.settleDay();
        // No new login, so the screen shows the apprentice: his 5.50 is 5.00 from his 500
        // converted coins plus the 0.50 binding reward.
        InComeActivity activity = open(InComeActivity.class);
        assertEquals("5.50元", text(activity, R.id.tv_money));
        assertEquals("5.50", text(activity, R.id.tv_money_income_count));
        assertEquals("昨日最后金币(转)零钱清算 500金币=5.00元" + RATE, text(activity, R.id.tv_rate_desc));
        // A second night with no coins earned converts nothing, while the balance stays at 5.50.
        server.settleDay();
        activity = open(InComeActivity.class);
        assertEquals("5.50元", text(activity, R.id.tv_money));
        assertEquals("0.00", text(activity, R.id.tv_money_income_count));
        assertEquals("0", text(activity, R.id.tv_gold_income_count));
        assertEquals("昨日最后金币(转)零钱清算 0金币=0.00元" + RATE, text(activity, R.id.tv_rate_desc));
    }

    /** The apprentice binds the master's code on the invite screen; his token stays set. */
    private void bind(String phone, String code) throws Exception {
        BaseRequest.token = server.login(phone);
        InviteCodeActivity invite = open(InviteCodeActivity.class);
        ((EditText) invite.findViewById(R.id.ed_invite_code)).setText(code);
        invite.findViewById(R.id.iv_red_bag).performClick();
        settle();
    }

    /**
     * Counts earn requests whose log line contains the field, such as "type=1", by a plain
     * substring match.
     */
    private int requests(String field) {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("POST user-earn ") && line.contains(field) ? 1 : 0;
        }
        return n;
    }
}
