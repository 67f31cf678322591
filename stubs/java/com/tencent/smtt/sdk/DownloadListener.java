/* Stand-in for the Tencent X5 WebView SDK (com.tencent.smtt), which is not served: told when a page
 * link is a download; the stand-in WebView hands android.webkit's download events on to it. */
package com.tencent.smtt.sdk;

public interface DownloadListener {

    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength);
}
