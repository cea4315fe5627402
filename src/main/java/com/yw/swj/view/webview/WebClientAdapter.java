/*
 * WebViewClient that forwards page-start and load-error events to a WebEventListener; everything
 * else is inherited from WebViewClient.
 */
package com.yw.swj.view.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 把页面开始加载和加载错误交给 WebEventListener
 */
public class WebClientAdapter extends WebViewClient {

    final WebEventListener listener;

    public WebClientAdapter(WebEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        listener.onPageLoad(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The listener receives the failing URL first, then the code and the description, an order
        // that differs from this callback's.
        listener.onReceivedError(failingUrl, errorCode, description);
    }
}
