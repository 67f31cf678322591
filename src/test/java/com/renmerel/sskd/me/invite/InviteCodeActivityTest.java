/*
 * Tests the invite-code screen against the test backend: the apprentice logs in, types a code into
 * a fresh screen and taps the red bag. The result is read from the screen, the latest toast, the
 * server log and the server's user records. A successful binding is judged by three things: the
 * bound master, the 50 credited to the apprentice (shown as 0.50) and one extra user-summary
 * request from the Me tab.
 */
package com.renmerel.sskd.me.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.income.MoneyTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.User;

public class InviteCodeActivityTest extends MoneyTestBase {

    /** The master's code binds him and pays the reward shown; the Me tab asks for the summary again. */
    @Test
    public void masterCodeShowsRewardAndReloadsMe() throws Exception {
        User master = server.addUser("13800000001", "123456");
        User user = server.addUser("13800000002", "123456");
        BaseRequest.token = server.login("13800000002");
        open(MainActivity.class).findViewById(R.id.lay_bottom_me).performClick();
        settle();
        // Counted after the Me tab has loaded, so the later check sees only the reload that the
        // binding triggers.
        int summaries = requests("POST user-home ");
        InviteCodeActivity activity = enter(master.getInviteCode(), null);
        assertEquals(View.GONE, activity.findViewById(R.id.lay_input).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_success).getVisibility());
        assertEquals("0.50", text(activity, R.id.tv_invite_money));
        assertEquals(summaries + 1, requests("POST user-home "));
        assertSame(master, user.getMaster());
        assertEquals(50, user.getMoney());
    }

    /** Empty never reaches the server; unknown and own codes are refused; a master is bound once. */
    @Test
    public void codesRefused() throws Exception {
        User master = server.addUser("13800000001", "123456");
        User user = server.addUser("13800000002", "123456");
        BaseRequest.token = server.login("13800000002");
        enter("", "请输入邀请码");
        assertEquals(0, requests("POST input-teacher "));
        enter("99999", "邀请码不存在");
        enter(user.getInviteCode(), "不能填写自己的邀请码");
        // The one accepted code; the next code, from a third user, is refused because a master is
        // already bound, and the balance staying at 50 shows the reward was paid once.
        enter(master.getInviteCode(), null);
        enter(server.addUser("13800000003", "123456").getInviteCode(), "你已经有师父了");
        assertSame(master, user.getMaster());
        assertEquals(50, user.getMoney());
    }

    /** Enters the code on a new screen and taps the red bag; a refusal shows its toast. */
    private InviteCodeActivity enter(String code, String toast) throws Exception {
        InviteCodeActivity activity = open(InviteCodeActivity.class);
        ((EditText) activity.findViewById(R.id.ed_invite_code)).setText(code);
        activity.findViewById(R.id.iv_red_bag).performClick();
        settle();
        // A null toast means success is expected, and no toast is checked.
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
        return activity;
    }

    /**
     * Counts log lines that begin with the prefix; callers include its trailing space so that a
     * longer path name does not match.
     */
    private int requests(String start) {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith(start) ? 1 : 0;
        }
        return n;
    }
}
