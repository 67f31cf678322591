package com.renmerel.sskd;

import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renmerel.sskd.base.Constant;
import com.renmerel.sskd.sp.DefaultDataSp;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend replacement, started on a free loopback port
 * that Constant.Base_Url points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer().start();
        Constant.Base_Url = server.url();
    }

    @After
    public void stopServer() throws InterruptedException {
        // Lets the answers still on their way arrive in this test, not in the next one, and runs
        // what is still posted, such as ButterKnife's re-enabling of clicks after the last one.
        settle();
        BaseRequest.token = "";
        server.stop();
    }

    /** A returning user: the first-run intro and the mask guide of this version were seen. */
    protected static void seenGuides() {
        DefaultDataSp.setGuide(true);
        DefaultDataSp.setMaskGuideVersion(BuildConfig.VERSION_NAME);
    }

    /** The label's lines fit between the view's paddings, none cut off (real font metrics: NATIVE graphics). */
    protected static void assertWhole(TextView label) {
        int room = label.getHeight() - label.getCompoundPaddingTop() - label.getCompoundPaddingBottom();
        assertTrue(label.getText() + ": " + label.getLayout().getHeight() + " px in " + room,
                label.getLayout().getHeight() <= room);
    }

    /** Lets the requests in flight reach the server and their answers reach the main thread. */
    protected void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 100 && quiet < 3; i++) {
            int served = server.log().size();
            shadowOf(getMainLooper()).idle();
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            quiet = served == server.log().size() ? quiet + 1 : 0;
        }
    }
}
