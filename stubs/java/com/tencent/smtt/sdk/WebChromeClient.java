/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt), which is not served: the browser-UI
 * callbacks in the X5 shape (taking the stand-in WebView). The stand-in WebView calls them from
 * android.webkit's chrome client. By default none of them changes anything. */
package com.tencent.smtt.sdk;

import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** A page asks to show view full screen (a video); callback is told when it is left. */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }
}
