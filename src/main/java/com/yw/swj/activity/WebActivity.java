/*
 * Shows a web page whose address and title arrive as the intent extras "url" and "title". onCreate
 * reads them and turns on JavaScript, DOM storage and zoom in the web view. initData then sets the
 * title bar and loads the URL with a WebChromeCallback.
 */
package com.yw.swj.activity;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.yw.swj.R;
import com.yw.swj.view.webview.MyWebView;

public class WebActivity extends BaseActivity {
	MyWebView webView;
	ProgressBar progressBar;
	private String title;
	private String url;
	@Override
	public void initData() {
		setTitleBar(title);
		webView.load(url,new WebChromeCallback(this));
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.fragment_web);
		logTag = getClass().getName();
		webView=(MyWebView) findViewById(R.id.fragment_web_WebView);
		progressBar=(ProgressBar) findViewById(R.id.fragment_web_pb_Progress);
		// Both extras must be read here, before initData uses them; if an extra is absent,
		// getStringExtra returns null.
		url=getIntent().getStringExtra("url");
		title=getIntent().getStringExtra("title");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
	}


}
