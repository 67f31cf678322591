/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt), which is not served: the page-load
 * callbacks in the X5 shape (taking the stand-in WebView). The stand-in WebView calls them from
 * android.webkit's client. By default a link loads in place and no resource is replaced. */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

public class WebViewClient {

    /** true when the app has handled the link itself and the WebView must not load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    /** A response to use in place of loading url, or null to load it as usual. */
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return null;
    }
}
