/*
 * Chrome client that passes each load-progress change from the web view to the listener that
 * MyWebView.load gives it.
 */
package com.yw.swj.view.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressClient extends WebChromeClient {

    final MyWebView webView;
    final WebEventListener listener;

    WebProgressClient(MyWebView webView, WebEventListener listener) {
        this.webView = webView;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The value reaches the listener unchanged, on WebView's 0 to 100 scale.
        listener.onProgress(newProgress);
    }
}
