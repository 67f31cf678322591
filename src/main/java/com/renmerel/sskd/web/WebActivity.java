/*
 * Opens a URL in a WebView and keeps the title bar and progress bar in step with the page. start
 * puts the "url" and "showMenu" extras into the intent; onCreate binds the views, and then init
 * reads those extras, shows or hides the menu, sets up the WebView and loads the URL. The chrome
 * client reports progress and the page title, and it swaps in a bundled error page when the title
 * shows a failure. The web client sends tel links to the dialer and other non-http schemes to
 * other apps, and it loads http pages in place. The back key walks the page history before the
 * screen closes, and resume, pause and destroy are passed on to the WebView.
 */
package com.renmerel.sskd.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.utils.AppUtils;

/**
 * Plain web page screen: the page's own title in the title bar, a progress bar while loading, and
 * an optional "收徒" entry in the title bar.
 */
public class WebActivity extends BaseActivity {

    /**
     * These view fields are filled by WebActivity_ViewBinding when ButterKnife.bind runs.
     */
    ProgressBar mPbLoading;
    protected TextView mtvTitle;
    protected WebView mWebView;
    View mMenu;

    /**
     * Local asset page loaded in place of a page whose title shows that it could not be opened.
     */
    String mErrorUrl = "file:///android_asset/404.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Binding must come before init, because init uses mMenu and mWebView.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Opens the page without the apprentice entry.
     */
    public static void start(Context context, String url) {
        start(context, url, false);
    }

    /**
     * showMenu shows the "收徒" entry (lay_add_user) in the title bar.
     */
    public static void start(Context context, String url, boolean showMenu) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("showMenu", showMenu);
        context.startActivity(intent);
    }

    private void init() {
        // The extra defaults to false, so the two-argument start leaves the entry hidden.
        if (getIntent().getBooleanExtra("showMenu", false)) {
            mMenu.setVisibility(View.VISIBLE);
        } else {
            mMenu.setVisibility(View.GONE);
        }
        initWebView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Pages may run scripts, open windows, read files and keep DOM and database storage; zoom
        // is turned off.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Only the download URL is passed on; the user agent, disposition, type and length
                // are not used.
                AppUtils.downLoadByWeb(WebActivity.this, url);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyChromeClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused together with the activity.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed last, after the activity's own teardown.
        mWebView.destroy();
    }

    void addApprentice() {
        // An empty token means no one is logged in, so the login screen opens instead of the
        // apprentice screen.
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(this);
        } else {
            ApprenticeActivity.start(this, "");
        }
    }

    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mPbLoading.setProgress(newProgress);
            if (newProgress == 100) {
                // INVISIBLE keeps the bar's space in the layout, so the page does not move when
                // loading ends.
                mPbLoading.setVisibility(View.INVISIBLE);
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mtvTitle.setText(title);
            // The title is matched on its text, so this only catches error pages whose title
            // contains that phrase.
            if (title.contains("无法打开")) {
                // about:blank clears the failed page before the error page loads.
                view.loadUrl("about:blank");
                view.loadUrl(mErrorUrl);
            }
        }
    }

    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel links go to the dialer.
            if (url.startsWith("tel")) {
                AppUtils.callPhone(WebActivity.this, url);
                return true;
            }
            // Other non-http schemes go to a browsable app that can take them.
            if (!url.startsWith("http")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the action, category and URI to
                    // decide which app receives the link.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // If no app can take the link, the error is only logged and the click is still
                    // consumed.
                    Log.i("gaoapp", "error: " + e.toString());
                }
                return true;
            }
            // http and https pages load in place, so back can return to them.
            view.loadUrl(url);
            return true;
        }
    }
}
