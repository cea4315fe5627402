/*
 * Callbacks a caller implements to hear of page loads, load progress and load errors.
 */
package com.yw.swj.view.webview;

import android.webkit.WebView;

public abstract class WebEventListener {

    public abstract void onPageLoad(WebView webView, String url);

    public abstract void onProgress(int progress);

    public abstract void onReceivedError(String url, int errorCode, String description);


}
