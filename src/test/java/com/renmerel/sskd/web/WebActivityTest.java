/*
 * Robolectric tests of WebActivity run against the test backend from BackendTestBase. start
 * launches the activity through its own static start method, and tapLink hands a link tap to the
 * WebView's client. One test follows a page through loading, progress, title, a tapped link and
 * two presses of back. The other checks when the add-user shortcut shows, where it leads with and
 * without a login token, and the switch to the error page.
 */
package com.renmerel.sskd.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmerel.sskd.BackendTestBase;
import com.renmerel.sskd.R;
import com.renmerel.sskd.entity.request.BaseRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

public class WebActivityTest extends BackendTestBase {

    /**
     * Builds a throwaway caller activity and lets WebActivity.start launch from it. The shadow
     * records the resulting intent, and the WebActivity is then built from that intent, so it gets
     * the same extras the app would pass.
     */
    static WebActivity start(String url, boolean menu) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.start(caller, url, menu);
        return Robolectric.buildActivity(WebActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /** A tap on a link of the page, as the engine reports it (Robolectric's WebView has no engine). */
    public static boolean tapLink(WebView view, final String url) {
        // The request is a main-frame GET with a user gesture and no redirect. A true result means
        // the client handles the URL itself, which the first test confirms by checking that the
        // same view then loads it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    @Test
    public void loadsTheUrlWithProgressAndTitleAndBackGoesBackInThePageFirst() throws Exception {
        String url = server.root() + "page/article/a0044";
        WebActivity web = start(url, true);
        // The WebView is reached as the first child of the web_content container rather than by an
        // id.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_content)).getChildAt(0);
        ShadowWebView page = shadowOf(view);
        // Setup alone loads the URL given in the intent.
        assertEquals(url, page.getLastLoadedUrl());
        // The engine adds each page it loads to the history.
        page.pushEntryToHistory(url);
        ProgressBar progress = web.findViewById(R.id.pb_loading);
        // At 40 the bar shows the value and stays visible; at 100 it turns INVISIBLE rather than
        // GONE.
        page.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        page.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.INVISIBLE, progress.getVisibility());
        // The page title is copied into the activity's title text.
        page.getWebChromeClient().onReceivedTitle(view, "本市新开三条公交线路");
        assertEquals("本市新开三条公交线路", ((TextView) web.findViewById(R.id.tv_activity_title)).getText().toString());

        assertTrue(tapLink(view, server.root() + "page/article/a0045"));
        assertEquals(server.root() + "page/article/a0045", page.getLastLoadedUrl());
        page.pushEntryToHistory(server.root() + "page/article/a0045");
        // History now holds url and a0045, so the first back only moves the view back to url. The
        // second back has nowhere to go, so the activity finishes.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(url, view.getUrl());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAddUserShortcutShowsOnRequestBehindLoginAndAFailedPageShowsTheErrorPage() throws Exception {
        // An outside URL opened with menu false keeps the shortcut GONE, while a backend page
        // opened with menu true shows it.
        assertEquals(View.GONE, start("https://site.example/contract.html", false).findViewById(R.id.lay_add_user).getVisibility());
        WebActivity web = start(server.root() + "page/news/tuijian", true);
        View shortcut = web.findViewById(R.id.lay_add_user);
        assertEquals(View.VISIBLE, shortcut.getVisibility());
        shortcut.performClick();
        // Idling the main looper lets the work the click posts run before the test looks for a
        // started activity.
        shadowOf(getMainLooper()).idle();
        // With no token set, the click leads to the login screen.
        assertEquals("com.renmerel.sskd.login.LoginActivity", shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        server.addUser("13800000001", "123456");
        // A token from the test server in the static BaseRequest.token makes the next click count
        // as logged in, so it opens ApprenticeActivity instead.
        BaseRequest.token = server.login("13800000001");
        shortcut.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("com.renmerel.sskd.apprentice.ApprenticeActivity", shadowOf(web).getNextStartedActivity().getComponent().getClassName());

        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_content)).getChildAt(0);
        // The activity treats this title ("page cannot be opened") as a failed load and sends the
        // view to the bundled 404 asset.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "网页无法打开");
        assertEquals("file:///android_asset/404.html", shadowOf(view).getLastLoadedUrl());
    }
}
