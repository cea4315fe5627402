package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.activity.WebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class WebTest extends AppTest {

    static final String PAGE = "http://12366app.tax.sh.gov.cn/phone/page/wsbs.html";

    WebView web() {
        return (WebView) device.top().findViewById(R.id.fragment_web_WebView);
    }

    @Test
    public void aPageLoadsWithItsProgressAndAnErrorOrADownloadLeavesIt() {
        openMain();
        device.tap("办税");
        device.tap("网上办税");
        ShadowWebView page = shadowOf(web());
        assertEquals(PAGE, page.getLastLoadedUrl());
        ProgressBar progress = (ProgressBar) device.top().findViewById(R.id.fragment_web_pb_Progress);
        page.getWebViewClient().onPageStarted(web(), PAGE, null);
        page.getWebChromeClient().onProgressChanged(web(), 40);
        assertTrue(progress.isShown());
        assertEquals(40, progress.getProgress());
        page.getWebChromeClient().onProgressChanged(web(), 100);
        assertEquals(View.GONE, progress.getVisibility());

        page.getDownloadListener().onDownloadStart("http://12366app.tax.sh.gov.cn/phone/form.pdf", "", "", "application/pdf", 10);
        device.settle();
        assertEquals(Intent.ACTION_VIEW, device.external.get(0).getAction());
        assertEquals("http://12366app.tax.sh.gov.cn/phone/form.pdf", device.external.get(0).getDataString());

        page.getWebViewClient().onReceivedError(web(), -2, "net::ERR_NAME_NOT_RESOLVED", PAGE);
        assertEquals(View.GONE, web().getVisibility());
        assertTrue(device.screen().contains("抱歉!页面加载失败net::ERR_NAME_NOT_RESOLVED"));
    }

    @Test
    public void aPageComesBackAfterRecreationAndASecondPageOpensBesideIt() {
        openMain();
        device.tap("办税");
        device.tap("网上办税");
        device.recreate();
        for (Fragment page : ((FragmentActivity) device.top()).getSupportFragmentManager().getFragments()) {
            assertEquals(PAGE, shadowOf((WebView) page.getView().findViewById(R.id.fragment_web_WebView)).getLastLoadedUrl());
            assertEquals("网上办税", ((TextView) page.getView().findViewById(R.id.title_bar_tv_Title)).getText().toString());
        }

        String second = "http://12366app.tax.sh.gov.cn/phone/page/wdsb.html";
        ModuleActivity.startModule(device.top(), "web", "我的申报", second, null, null);
        device.settle();
        assertEquals(second, shadowOf(web()).getLastLoadedUrl());
        device.back();
        assertEquals(PAGE, shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void withoutNetworkThePageShowsTheErrorView() {
        openMain();
        device.online(false);
        device.tap("办税");
        device.tap("网上办税");
        assertTrue(device.screen().contains("抱歉!页面加载失败网络不可用，请检查网络设置"));
    }

    @Test
    public void webActivityLoadsItsUrlUnderItsTitle() {
        device.start(new Intent(device.app, WebActivity.class).putExtra("url", PAGE).putExtra("title", "网上办税"), -1);
        device.settle();
        assertEquals(PAGE, shadowOf(web()).getLastLoadedUrl());
        assertTrue(device.screen().contains("网上办税"));
    }
}
