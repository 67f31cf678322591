package com.renmerel.sskd.me;

import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import backend.User;

/** A logged-in user on the Me tab of the main screen, and the screens it opens. */
public abstract class MeTestBase extends BackendTestBase {
    protected ActivityController<MainActivity> mainController;
    protected MainActivity main;
    protected View me;
    protected User user;

    /** Registers 13800000001 (nick 用户0001), logs in and opens the Me tab. */
    protected void openMe() throws Exception {
        user = server.addUser("13800000001", "123456");
        BaseRequest.token = server.login("13800000001");
        seenGuides();
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.findViewById(R.id.lay_bottom_me).performClick();
        settle();
        me = main.getSupportFragmentManager().findFragmentByTag("me").getView();
    }

    /** Starts the screen the view of the Me tab opens. */
    protected <T extends Activity> T open(int id, Class<T> screen) throws Exception {
        return open(me.findViewById(id), screen);
    }

    /** Starts the screen a click on the view of the main screen opens. */
    protected <T extends Activity> T open(View view, Class<T> screen) throws Exception {
        click(view);
        T activity = Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return activity;
    }

    /** Clicks and lets the click handlers (debounced by ButterKnife) run. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String simpleName(Intent intent) {
        return intent == null ? "" : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The row at position of a list, scrolled into view. */
    protected static RecyclerView.ViewHolder row(RecyclerView rcy, int position) {
        rcy.scrollToPosition(position);
        rcy.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rcy.layout(0, 0, 480, 400);
        return rcy.findViewHolderForAdapterPosition(position);
    }

    /** Calls a package-private member of the server's user record, as the server's other areas do. */
    protected static void invoke(User user, String method, Class<?> type, Object arg) throws Exception {
        Method m = User.class.getDeclaredMethod(method, type);
        m.setAccessible(true);
        m.invoke(user, arg);
    }
}
