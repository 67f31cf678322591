package com.renmerel.sskd.me.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renmerel.sskd.R;
import com.renmerel.sskd.base.BaseActivity;
import com.renmerel.sskd.entity.request.BaseRequest;
import com.renmerel.sskd.entity.result.QAResult;
import com.renmerel.sskd.utils.ResultUtil;

/**
 * 常见问题: asks the server (fetch-qa) for the address of the questions page and shows that page.
 */
public class WebQuestionActivity extends BaseActivity implements IWebQuestionView {

    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.lay_add_user)
    View mMenu;

    WebQuestionPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WebQuestionActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        mtvTitle.setText("常见问题");
        // The shared web layout's apprentice entry has no use here.
        mMenu.setVisibility(View.GONE);
        initWebView(mWebView);
        mPresent = new WebQuestionPresent();
        mPresent.attachView(this);
        mPresent.getQuestion(JSON.toJSONString(new BaseRequest()));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links inside the questions page open in place, so back returns to the list.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mPbLoading.setProgress(newProgress);
                if (newProgress == 100) {
                    mPbLoading.setVisibility(View.INVISIBLE);
                } else {
                    mPbLoading.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void showQuestionResult(QAResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // data is the address of the questions page.
            mWebView.loadUrl(result.getData());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        mPresent.detachView();
        mWebView.destroy();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
