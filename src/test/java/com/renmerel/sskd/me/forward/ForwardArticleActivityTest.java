package com.renmerel.sskd.me.forward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;
import com.renmerel.sskd.me.income.MoneyTestBase;

import org.junit.Test;

public class ForwardArticleActivityTest extends MoneyTestBase {

    /** A user who forwarded nothing yet: zero money and awards, no rows; the button opens the home tab. */
    @Test
    public void statisticsAndTheWayHome() throws Exception {
        server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        ForwardArticleActivity activity = open(ForwardArticleActivity.class);
        assertEquals("转发分享，传播阅读价值", text(activity, R.id.tv_activity_title));
        assertEquals("0.00|0|0.00|0", text(activity, R.id.tv_today_money) + "|" + text(activity, R.id.tv_today_award)
                + "|" + text(activity, R.id.tv_total_money) + "|" + text(activity, R.id.tv_total_award));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_record)).getAdapter().getItemCount());
        activity.findViewById(R.id.btn_forward).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
    }
}
