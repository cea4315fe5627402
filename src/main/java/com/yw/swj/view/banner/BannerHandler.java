/*
 * Drives the banner's auto-scroll: each message moves the pager one page forward and, while
 * autoScroll is set, posts the next message five seconds later.
 */
package com.yw.swj.view.banner;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends  Handler {
     final MyBanner banner;

    BannerHandler(MyBanner banner) {
        this.banner=banner;
    }

    @Override
    public void handleMessage(Message msg) {

        banner.viewPager.setCurrentItem(banner.viewPager.getCurrentItem() + 1);
        if(banner.autoScroll)

            banner.handler.sendEmptyMessageDelayed(5000, 5000);
    }
}
