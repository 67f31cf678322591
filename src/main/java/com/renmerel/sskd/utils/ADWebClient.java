package com.renmerel.sskd.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.renmerel.sskd.base.LogVisitPageType;
import com.renmerel.sskd.main.NewActivity;

/**
 * Keeps the start page inside this WebView and opens every other link in a new NewActivity,
 * carrying the channel uri.
 */
public class ADWebClient extends WebViewClient {

    public String mStartUrl;

    Context mContext;

    String mChannelUri = "";

    public ADWebClient(Context context) {
        mContext = context;
    }

    public void setStartUrl(String url) {
        mStartUrl = url;
    }

    public void setChannelUri(String uri){
        mChannelUri = uri;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
        Log.i("gao","start url: " + mStartUrl + "  url: " + url);
        // Only the start URL, with or without "?chk=1", reloads here. Returning true in both
        // branches stops the WebView from loading the link itself.
        if (url.equals(mStartUrl) || url.equals(mStartUrl + "?chk=1")) {
            webView.loadUrl(url);
        }else {
            NewActivity.start(mContext, mChannelUri, url, LogVisitPageType.NEWS_DETAIL);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Every resource URL is logged and passed to the default handling lowercased.
        String urlLower = url.toLowerCase();
        Log.i("gao","WebResourceResponse: " + urlLower);
        return super.shouldInterceptRequest(view, urlLower);
    }
}
