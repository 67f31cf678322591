package com.renmerel.sskd.me.income;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.application.MyApplication;
import com.renmerel.sskd.entity.been.UserHomeBeen;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import backend.User;

/**
 * Screens of the money area: opened and settled, destroyed after the test (which unregisters them
 * from EventBus).
 */
public abstract class MoneyTestBase extends BackendTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Runs what is left, such as ButterKnife's re-enabling of clicks after the last one.
        shadowOf(getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    protected <T extends Activity> T open(Class<T> type) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        opened.add(controller);
        settle();
        return controller.get();
    }

    /** A user logged in after a night that made the registration coins money (5.00), as the Me tab caches him. */
    protected User userWithMoney(String phone) {
        User user = server.addUser(phone, "123456");
        server.settleDay();
        BaseRequest.token = server.login(phone);
        cache(user.getMoney());
        return user;
    }

    /** The money of the user summary the Me tab caches. */
    protected static void cache(int money) {
        UserHomeBeen been = new UserHomeBeen();
        been.setMoney(money);
        MyApplication.getInstance().setUserHomeBeen(been);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views with these ids in each row of a list: "|" between texts, ";" between rows. */
    protected static String rows(ViewGroup list, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int r = 0; r < list.getChildCount(); r++) {
            for (int i = 0; i < ids.length; i++) {
                TextView view = list.getChildAt(r).findViewById(ids[i]);
                sb.append(i > 0 ? "|" : r > 0 ? ";" : "").append(view.getVisibility() == View.VISIBLE ? view.getText() : "-");
            }
        }
        return sb.toString();
    }
}
