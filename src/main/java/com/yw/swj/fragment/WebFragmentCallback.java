/*
 * Connects web view load events to the WebFragment's widgets. A page start resets the bar to 0 and
 * shows it, and progress updates set the bar and hide it at exactly 100. A load error switches to
 * the error panel and logs the status, url and message.
 */
package com.yw.swj.fragment;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.yw.swj.view.webview.WebEventListener;

class WebFragmentCallback extends WebEventListener {
    final WebFragment fragment;

    WebFragmentCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int process) {
        fragment.progressBar.setProgress(process);
        if (process == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLoad(WebView web, String loadurl) {
        fragment.progressBar.setProgress(0);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(String url, int statusCode, String msg) {
        // 处理网页加载失败时
        fragment.showError(msg);
        Log.e(WebFragment.TAG, "status:" + statusCode + "    url:" + url + "       msg:" + msg);

    }
}
