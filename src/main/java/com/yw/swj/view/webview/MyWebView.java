/*
 * A WebView that loads a URL and reports its progress and page events to one WebEventListener
 * through two client objects.
 */
package com.yw.swj.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {

    String TAG = "MySysWebView";
    WebEventListener listener;
    String url;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the progress client before loading starts; the page-event client is set only after
     * loadUrl has been called.
     */
    public void load(String url, WebEventListener listener) {
        this.url = url;
        this.listener = listener;

        setWebChromeClient(new WebProgressClient(this, listener));

        loadUrl(url);

        setWebViewClient(new WebClientAdapter(listener));
    }



}
