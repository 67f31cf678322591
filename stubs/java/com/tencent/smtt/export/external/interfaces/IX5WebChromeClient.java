/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt), which is not served: the chrome-client
 * callback types; the stand-in WebView adapts android.webkit's to these. */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /** Told by the app when it has left the full-screen (custom) view. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
