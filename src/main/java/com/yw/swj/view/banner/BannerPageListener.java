/*
 * Keeps the dot indicator in step with the pager, and turns the padded first and last pages into a
 * seamless wrap-around.
 */
package com.yw.swj.view.banner;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class BannerPageListener implements ViewPager.OnPageChangeListener {
    final MyBanner banner;

    BannerPageListener(MyBanner banner) {
        this.banner=banner;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        int nextItem;
        // With n items the adapter holds n+2 pages, where page 0 copies the last item and page n+1
        // the first. For n = 3, page 0 jumps to 3 and checks dot 2, page 4 jumps to 1 and checks
        // dot 0, and page 2 checks dot 1.
        if (position == 0) {
            nextItem = banner.items.size();
            ((RadioButton)banner.indicatorGroup.getChildAt(nextItem-1)).setChecked(true);
        } else if (position == banner.items.size() + 1) {
            nextItem = 1;
            ((RadioButton)banner.indicatorGroup.getChildAt(0)).setChecked(true);
        } else {
            nextItem = position;
            ((RadioButton)banner.indicatorGroup.getChildAt(position - 1)).setChecked(true);
        }
        // 首尾为占位页,滑到占位页时立即无动画跳到对应的真实页
        // 因此viewPager.setCurrentItem(nextItem, false)之后，会再调一次该方法,
        // 所以加一个判断条件，以防引起递归
        if (position != nextItem) {
            banner.viewPager.setCurrentItem(nextItem, false);
        }

    }
}
