/*
 * Shows a web page in a WebView and reports page visits through logging hooks inherited from
 * BaseActivity. start packs the URL, channel URI, page type and optional ad URI into Intent
 * extras; onCreate binds the views, and init reads the extras back, chooses what URL to log,
 * installs a visit callback, and loads the page. When the visit reply carries a gold amount, the
 * callback shows a gold banner for five seconds. MyWebClient keeps http navigation inside the
 * view, creating a page UUID for each followed URL in mPageUUIDs, and onPageStarted reuses it.
 * MyChromeClient drives the progress bar, title, full-screen video and error page.
 */
package com.renmerel.sskd.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.entity.result.LogVisitResult;
import com.renmerel.sskd.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public class NewActivity extends BaseActivity {
    /**
     * Read from the channelUri extra in init and passed to the visit logger.
     */
    String mChannelUri = "";
    WebView mWebView;
    View mViewGold;
    TextView mtvGoldNum;
    TextView mtvGoldInfo;
    TextView mtvTitle;
    ProgressBar mPbLoading;
    FrameLayout mLayoutVideo;

    /**
     * The last URL that contained the matched host; it starts empty, so an ad page that has not
     * reached such a URL logs "".
     */
    String mCurrentNewUrl = "";
    /**
     * Set in onDestroy so that a visit reply arriving after the screen closes does not touch the
     * views.
     */
    boolean mIsDestroy = false;
    /**
     * Bundled asset page loaded in place of pages whose title signals an error.
     */
    String mErrorUrl = "file:///android_asset/404.html";
    /**
     * Maps each URL opened through shouldOverrideUrlLoading to its page UUID; opening the same URL
     * again replaces the entry with a new UUID.
     */
    private HashMap<String, String> mPageUUIDs = new HashMap<>();
    private OkHttpClient ADOKHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_content);
        // Binding fills the view fields (see NewActivity_ViewBinding), so it must run before init,
        // which uses them.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Opens the page with no ad URI. For LogVisitPageType.AD use the overload that takes adUri.
     */
    public static void start(Context context, String channelUri, String url, int type) {
        // Passes a null adUri, so an AD-type page started this way gives setADData null.
        start(context, channelUri, url, type, null);
    }

    public static void start(Context context, String channelUri, String url, int type, String adUri) {
        Intent intent = new Intent(context, NewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("channelUri", channelUri);
        intent.putExtra("type", type);
        intent.putExtra("adUri", adUri);
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        initADOKHttpClient();
        mtvTitle.setFocusable(true);
        mtvTitle.requestFocus();
        String url = getIntent().getStringExtra("url");
        // A missing type extra falls back to NEWS_DETAIL.
        int type = getIntent().getIntExtra("type", LogVisitPageType.NEWS_DETAIL);
        // Ad pages are logged through the ad URI; every other type logs the loaded URL itself.
        if (type == LogVisitPageType.AD) {
            String adUri = getIntent().getStringExtra("adUri");
            setADData(adUri);
        } else {
            setLogVisitUrl(url);
        }
        mChannelUri = getIntent().getStringExtra("channelUri");
        // Page type, channel and callback are set before loadUrl, so resetLogVisitUrl sees the
        // page type when the first page starts.
        setPageType(type);
        setLogVisitChannelUri(mChannelUri);
        setVisitCallBack(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The reply can arrive after onDestroy, when the banner views must not be touched.
                if (mIsDestroy) {
                    return;
                }
                try {
                    LogVisitResult result = JSON.parseObject(responseBody.string(), LogVisitResult.class);
                    // Only code 1 with a non-empty data value shows the banner; data is the gold
                    // amount and msg is the text, so data "20" shows "+20".
                    if (result.getCode() == 1 && !TextUtils.isEmpty(result.getData())) {
                        showGoldView(result.getData(), result.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
        initWebView(mWebView);
        // The first URL gets no entry in mPageUUIDs, so when it starts, resetLogVisitUrl keeps the
        // current UUID.
        mWebView.loadUrl(url);
    }

    private void initADOKHttpClient() {
        if (ADOKHttpClient == null) {

            // The cookie jar stores nothing from responses and sends an empty cookie list with
            // every request, so this client carries no cookies; it is built only once, on the
            // first call.
            ADOKHttpClient = new OkHttpClient.Builder().cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return new ArrayList<Cookie>();
                }
            }).build();
        }
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so that callbacks are already cut off while the rest of teardown
        // runs.
        mIsDestroy = true;
        super.onDestroy();
        mWebView.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView timers are resumed before onResume; onPause undoes both in the reverse
        // order.
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();

    }

    private void showGoldView(String goldNum, String textInfo) {
        mViewGold.setVisibility(View.VISIBLE);
        mtvGoldNum.setText("+" + goldNum);
        mtvGoldInfo.setText(textInfo);

        // Each banner schedules its own hide. If a second banner appears 3 s after the first, the
        // first timer hides it 2 s later.
        postGoldDismiss();
    }

    private void postGoldDismiss() {
        // The Handler is created on the calling main thread, so the Runnable runs there after 5000
        // ms.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewGold.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Downloads are passed to AppUtils.downLoadByWeb with the file URL instead of being
        // handled in the page.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                AppUtils.downLoadByWeb(NewActivity.this, url);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyChromeClient());
    }

    class MyChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            // fullScreen flips the orientation, so showing video and hiding it each switch between
            // portrait and landscape.
            fullScreen();
            mWebView.setVisibility(View.VISIBLE);
            mLayoutVideo.removeAllViews();
            mLayoutVideo.setVisibility(View.GONE);
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            fullScreen();
            mWebView.setVisibility(View.GONE);
            mLayoutVideo.setVisibility(View.VISIBLE);
            // The video view is moved into mLayoutVideo while the WebView is hidden;
            // onHideCustomView removes it again.
            mLayoutVideo.addView(view);
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mPbLoading.setProgress(newProgress);
            // The bar stays visible while loading and hides only at exactly 100.
            if (newProgress == 100) {
                mPbLoading.setVisibility(View.INVISIBLE);
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            mtvTitle.setText(title);
            // On a title containing the given phrase, the view first loads about:blank and then
            // the local error page.
            if (title.contains("无法打开")) {
                view.loadUrl("about:blank");
                view.loadUrl(mErrorUrl);
            }
            // Below Android M, titles containing 404, 500 or Error are treated as errors as well.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("无法打开")) {
                    view.loadUrl("about:blank");
                    view.loadUrl(mErrorUrl);
                }
            }
        }
    }

    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL starting with "tel" goes to AppUtils.callPhone and is not loaded.
            if (url.startsWith("tel")) {
                AppUtils.callPhone(NewActivity.this, url);
                return true;
            }
            // Other non-http schemes are sent to an external app as a browsable ACTION_VIEW.
            // Clearing the component and selector leaves only the action, data and category to
            // choose the target. If no app can take it, the error is logged, and returning true
            // still keeps the WebView from loading it.
            if (!url.startsWith("http")) {
                try {
                    Uri content_url = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.i("gaoapp", "error: " + e.toString());
                }
                return true;
            }
            Log.i("gao", "over url a: " + url);
            // http URLs load in the same view. The duration timer and slide count are reset, and
            // the new page UUID is stored under the URL so onPageStarted can find it again.
            view.loadUrl(url);
            resetDurationTime();
            String uuid = createPageUUID();
            mPageUUIDs.put(url, uuid);
            resetSlideCount();
            setPageUUID(uuid);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            // Every page start, including back navigation, re-targets visit logging through
            // resetLogVisitUrl.
            resetLogVisitUrl(url);
        }


    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when no earlier page
        // remains.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    void back() {
        finish();
    }

    /**
     * On each page start, resets the timer and slide count and reuses a stored UUID for the URL.
     * If no UUID is stored, for example for the first URL, the previous one stays. Logging then
     * moves to the new URL only when it contains the matched host.
     */
    private void resetLogVisitUrl(String url) {
        resetDurationTime();
        String uuid = mPageUUIDs.get(url);
        if (!TextUtils.isEmpty(uuid)) {
            setPageUUID(uuid);
        }
        resetSlideCount();
        if (url.contains("https://cpu.baidu.com")) {
            mCurrentNewUrl = url;
            setLogVisitUrl(url);
        } else {
            // For an ad page, pages that are not cpu.baidu.com log the last cpu.baidu.com page
            // (mCurrentNewUrl) instead of their own URL.
            if (getPageType() == LogVisitPageType.AD) {
                setLogVisitUrl(mCurrentNewUrl);
            }
        }
    }

    /**
     * Flips the requested orientation based on the current one: portrait becomes landscape, and
     * anything else becomes portrait.
     */
    private void fullScreen() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
