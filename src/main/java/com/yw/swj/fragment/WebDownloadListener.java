/*
 * When the web view starts a download, sends the URL out as an ACTION_VIEW intent from the
 * fragment. The user agent, disposition, mime type and length are ignored.
 */
package com.yw.swj.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final WebFragment fragment;

    WebDownloadListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        //交给外部浏览器打开下载链接
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        fragment.startActivity(intent);
    }
}
