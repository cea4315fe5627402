/*
 * Drives WebActivity's progress bar from web view events: a page load resets it to zero and shows
 * it, progress events advance it, and it hides at 100 or on a load error, which is logged with
 * status, URL and description.
 */
package com.yw.swj.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.yw.swj.view.webview.WebEventListener;

class WebChromeCallback extends WebEventListener {


    final WebActivity activity;

    WebChromeCallback(WebActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载进度
     */
    @Override
    public void onProgress(int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Only an exact value of 100 hides the bar; any lower value leaves it visible.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);    //隐藏进度条
        }
    }

    @Override
    public void onPageLoad(WebView view, String url) {
        activity.progressBar.setProgress(0);
        activity.progressBar.setVisibility(View.VISIBLE);    //显示进度条
    }

    /**
     * 页面错误
     */
    @Override
    public void onReceivedError(String url, int status, String description) {
        activity.progressBar.setVisibility(View.GONE);    //隐藏进度条
        Log.e(BaseActivity.logTag, "status:" + status + "    url:" + url + "       msg:" + description);
    }
}
