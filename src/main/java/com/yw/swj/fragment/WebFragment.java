/*
 * Shows a page in a MyWebView with a progress bar and an error panel. newInstance sets title and
 * url; onSaveInstanceState saves them and onCreate restores them. onCreateView binds the views.
 * onViewCreated then configures the web view and either shows the no-network error or starts
 * loading with a WebFragmentCallback, which drives the progress bar and calls showError on
 * failure.
 */
package com.yw.swj.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.core.LiConnUtil;
import com.yw.swj.R;
import com.yw.swj.utils.ResourceHelper;
import com.yw.swj.view.webview.MyWebView;

public class WebFragment extends BaseFragment {
    static WebFragment instance;
    static String TAG = WebFragment.class.getName();
    View rootView;
    MyWebView webView;
    ProgressBar progressBar;
    RelativeLayout errorLayout;
    TextView errorMsgView;
    private String title;
    private String url;

    public static Fragment newInstance(String title, String url) {
        instance = new WebFragment();
        instance.title = title;
        instance.url = url;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("url", url);
        outState.putString("title", title);
    }

    /**
     * Hides the page and the progress bar, then shows the error panel with the message appended to
     * a fixed failure prefix. It uses the view fields, so onCreateView must have run first.
     */
    final void showError(String errMsg) {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorMsgView.setText("抱歉!页面加载失败" + errMsg);
        errorLayout.setBackgroundResource(R.mipmap.list_error);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_web, container, false);
        webView = (MyWebView) rootView.findViewById(R.id.fragment_web_WebView);
        progressBar = (ProgressBar) rootView.findViewById(R.id.fragment_web_pb_Progress);
        errorLayout = (RelativeLayout) rootView.findViewById(R.id.fragment_web_rl_ErrorBg);
        errorMsgView = (TextView) rootView.findViewById(R.id.fragment_web_tv_ErrorMsg);
        enablePageTracking(title);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same view onCreateView returned.
        super.setupTitleBar(rootView, title);
        // DOM storage and JavaScript are enabled. Zoom support is on, but the built-in zoom
        // controls are off.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setDownloadListener(new WebDownloadListener(this));
        Log.e(TAG, "mUrl:" + url);
        // A null network type counts as offline, and then the page load is skipped entirely.
        if (LiConnUtil.getNetType(getContext()) == null) {
            showError(ResourceHelper.getString(getContext(), R.string.noNetWork));
        } else {
            webView.load(url, new WebFragmentCallback(this));
        }
    }


}
