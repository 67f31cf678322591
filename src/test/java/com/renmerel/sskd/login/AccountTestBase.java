/*
 * Shared helpers for the account screen tests: setting text, reading text, clicking then settling,
 * and send, which clicks and then drives the main looper until the loading dialog closes.
 * Subclasses call listen to register with the default EventBus, so LoginEvents land in events.
 * stopListening unregisters after each test.
 */
package com.renmerel.sskd.login;

import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.entity.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Typing and clicking on the account screens, and the LoginEvents posted meanwhile (after {@link #listen()}). */
public abstract class AccountTestBase extends BackendTestBase {
    /**
     * Only collects events posted between listen and the end of the test.
     */
    protected final List<LoginEvent> events = new ArrayList<>();

    @Subscribe
    public void onLogin(LoginEvent event) {
        events.add(event);
    }

    protected void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected void click(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks a view that sends a request, and waits until its answer has been shown (the loading dialog is gone). */
    protected void send(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        // The loading dialog must be the latest dialog right after the click. The loop idles the
        // looper for up to 200 rounds of 50 ms, about 10 s, while the request runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 200 && loading.isShowing(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        settle();
    }
}
