/*
 * Shows one article page in an in-app WebView and feeds visit statistics to the base activity
 * while the user browses. init records the URL, channel and page type for visit logging, loads the
 * page, installs a visit callback that can show a reward banner for five seconds, and asks
 * ShareArticlePresent for share metadata, which arrives later through showShareArticleResult.
 * Links clicked inside the page either go to the system or load in place with a new per-URL visit
 * id, and onPageStarted reuses that id whenever the same URL starts loading. Sharing and the
 * invite entry need a non-empty login token; without one the login screen opens.
 */
package com.renmerel.sskd.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renmerel.sskd.R;
import com.renmerel.sskd.apprentice.ApprenticeActivity;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.base.RXCallBack;
import com.renmerel.sskd.dialog.ShareArticleDialog;
import com.renmerel.sskd.entity.been.ShareArticleBeen;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.request.ShareArticleRequest;
import com.renmerel.sskd.entity.result.LogVisitResult;
import com.renmerel.sskd.entity.result.ShareArticleResult;
import com.renmerel.sskd.login.LoginActivity;
import com.renmerel.sskd.share.ShareToWXUtil;
import com.renmerel.sskd.utils.AppUtils;
import com.renmerel.sskd.utils.ResultUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class ArticleDetailActivity extends BaseActivity implements IShareArticleView {
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.web_content)
    WebView mWebView;
    /**
     * Channel uri from the launching intent; it is handed to visit logging once, in init.
     */
    String mChannelUri = "";
    @BindView(R.id.lay_gold)
    View mViewGold;
    @BindView(R.id.tv_gold_num)
    TextView mtvGoldNum;
    @BindView(R.id.tv_gold_info)
    TextView mtvGoldInfo;
    ShareArticlePresent mPresent;
    /**
     * Latest page title reported by MyChromeClient.
     */
    String mTitle = "";
    /**
     * Share metadata from the server. It stays null until showShareArticleResult accepts a
     * response, and sharing is refused while it is null.
     */
    ShareArticleBeen mShareInfo;

    /**
     * Set at the start of onDestroy, so a visit response that arrives after teardown is dropped
     * and never touches the views.
     */
    boolean mIsDestroy = false;
    /**
     * Bundled asset page that MyChromeClient loads when a page title looks like an error.
     */
    String mErrorUrl = "file:///android_asset/404.html";

    /**
     * Maps each URL opened through an in-page link to the visit id created for it, so
     * onPageStarted can reuse that id, including on back navigation. Entries are never removed,
     * and opening the same URL again overwrites its earlier id.
     */
    private HashMap<String, String> mPageUUIDs = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Binding must come before init, because init uses mWebView and the other bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * url is the page to load, channelUri feeds visit logging, and uri names the article for the
     * share-metadata request.
     */
    public static void start(Context context, String channelUri, String url, String uri) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("channelUri", channelUri);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    private void init() {
        mPresent = new ShareArticlePresent();
        // The view is attached before the request is made, so the presenter has a view to call
        // back into.
        mPresent.attachView(this);

        String url = getIntent().getStringExtra("url");
        // Visit logging state is set before the first load, so the first page is logged with this
        // URL, channel and page type.
        setLogVisitUrl(url);
        mChannelUri = getIntent().getStringExtra("channelUri");
        setPageType(LogVisitPageType.VIDEO_DETAIL);
        setLogVisitChannelUri(mChannelUri);
        initWebView(mWebView);

        mWebView.loadUrl(url);
        // Handles the visit report, which is read as JSON with a code, data and msg. With code 1
        // and non-empty data, data is shown as the gold amount and msg as the banner text; for
        // example data "10" shows "+10". Any read or parse failure is swallowed and nothing is
        // shown.
        setVisitCallBack(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (mIsDestroy) {
                    return;
                }
                try {
                    String data = responseBody.string();
                    Log.i("visit", "visit result: " + data);

                    LogVisitResult result = JSON.parseObject(data, LogVisitResult.class);
                    if (result.getCode() == 1) {
                        String resultData = result.getData();
                        if (!TextUtils.isEmpty(resultData)) {
                            showGoldView(resultData, result.getMsg());
                        }
                    }

                } catch (Exception e1) {

                }
            }
        });

        // The share request carries only the article uri. It is serialized to JSON, and the
        // presenter turns it back into a string map for the API call.
        ShareArticleRequest request = new ShareArticleRequest();
        String uri = getIntent().getStringExtra("uri");
        request.setUri(uri);
        mPresent.getShareArticleInfo(JSON.toJSONString(request));
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so callbacks still in flight see it. The presenter is detached
        // last, so its later callbacks find no view.
        mIsDestroy = true;
        super.onDestroy();
        mWebView.destroy();
        mPresent.detachView();
    }

    @OnClick(R.id.lay_add_user)
    void addApprentice() {
        // An empty token means the user is not logged in, so the login screen opens instead.
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(this);
        } else {
            ApprenticeActivity.start(this, "");
        }
    }

    @OnClick({R.id.iv_share_article, R.id.lay_share_article})
    void shareArticle() {
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(this);
        } else {
            // The dialog reports the chosen share type and is dismissed before the share starts.
            ShareArticleDialog dialog = new ShareArticleDialog(this);
            dialog.setOnChoseWeiChatListener(new ShareArticleDialog.OnChoseWeiChatListener() {
                @Override
                public void onChoseWeiChat(int type) {
                    dialog.dismiss();
                    shareArticleToWeichat(type);
                }
            });
            dialog.show();
        }
    }

    /**
     * Shares the server-provided title, abstract, link and thumbnail; the WebView URL and mTitle
     * read first are replaced by those values. While no share metadata has arrived, the user gets
     * a toast and nothing is shared.
     */
    private void shareArticleToWeichat(int shareType) {
        String link = mWebView.getUrl();
        String title = mTitle;
        if (mShareInfo == null) {
            showToast("网络无法连接，请稍后再试!");
            return;
        }
        title = mShareInfo.getTitle();
        String description = mShareInfo.getAbs();
        link = mShareInfo.getLink();
        String imgUrl = mShareInfo.getThumb();
        ShareToWXUtil.share(this, shareType, link, title, description, imgUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView timers and rendering resume with the activity and pause with it, so page scripts
        // stop while the activity is paused.
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /**
     * Shows the banner with goldNum after a plus sign and the info text, then schedules a hide.
     * Each call schedules its own hide.
     */
    private void showGoldView(String goldNum, String textInfo) {
        mViewGold.setVisibility(View.VISIBLE);
        mtvGoldNum.setText("+" + goldNum);
        mtvGoldInfo.setText(textInfo);
        postGoldDismiss();
    }

    private void postGoldDismiss() {
        Handler handler = new Handler();
        // The banner is hidden 5000 ms after it is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewGold.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Turns on JavaScript, DOM storage, the database and the app cache, lets scripts open windows
     * and turns off zoom. Downloads go to AppUtils.downLoadByWeb with the file URL, and navigation
     * and progress go to the two inner clients.
     */
    private void initWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                    long contentLength) {
                AppUtils.downLoadByWeb(ArticleDetailActivity.this, url);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyChromeClient());
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * The system back key first steps back through the WebView history and closes the activity
     * only when there is no earlier page. The toolbar back button always closes.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Decides what happens to links clicked inside the page.
     */
    class MyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // URLs starting with tel go to the dialer helper. Returning true tells the WebView not
            // to load them itself.
            if (url.startsWith("tel")) {
                AppUtils.callPhone(ArticleDetailActivity.this, url);
                return true;
            }
            // Non-http links are handed to the system
            if (!url.startsWith("http")) {
                // Any failure, for example when no app handles the scheme, is only logged, and the
                // link is still treated as handled.
                try {
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With no component set the intent stays implicit, so the system chooses the
                    // app that handles it.
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.i("gaoapp", "error: " + e.toString());
                }
                return true;
            }

            // Each newly opened page gets its own visit id
            webView.loadUrl(url);
            // Duration and slide counters restart so the previous page's stats are not carried
            // over. The new id is also stored under the URL for onPageStarted. https links take
            // this path too, because they start with http.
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
            // Runs for every load, including the first one and back navigation, so visit logging
            // follows whichever page is now loading.
            resetLogVisitUrl(url);
        }
    }

    /**
     * Restarts the duration and slide counts and points logging at url. The page id changes only
     * for URLs opened through an in-page link; for any other URL, such as the initial one, the
     * current id is kept.
     */
    private void resetLogVisitUrl(String url) {
        resetDurationTime();
        String uuid = mPageUUIDs.get(url);
        if (!TextUtils.isEmpty(uuid)) {
            setPageUUID(uuid);
        }
        resetSlideCount();
        setLogVisitUrl(url);
    }

    /**
     * Drives the progress bar and watches page titles for error pages.
     */
    class MyChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);

            // The bar follows load progress and is hidden only at 100. INVISIBLE keeps its space
            // in the layout instead of collapsing it.
            mPbLoading.setProgress(newProgress);
            if (newProgress == 100) {

                mPbLoading.setVisibility(View.INVISIBLE);
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            mTitle = title;
            // A title containing this marker text makes the page switch to the bundled error page,
            // with about:blank loaded first. This check runs on every API level.
            if (title.contains("无法打开")) {
                webView.loadUrl("about:blank");
                webView.loadUrl(mErrorUrl);
            }
            // Below API 23 the check is wider: 404, 500, Error or the marker text each trigger the
            // error page. For example, a title "Error 500" does so on API 22 but not on API 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (title.contains("404") || title.contains("500") || title.contains("Error") || title.contains("无法打开")) {
                    webView.loadUrl("about:blank");
                    webView.loadUrl(mErrorUrl);
                }
            }
        }
    }

    @Override
    public void showShareArticleResult(ShareArticleResult result) {
        if (ResultUtil.checkCode(this, result)) {
            mShareInfo = result.getData();
        }
    }
}
