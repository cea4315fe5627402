/*
 * Keeps the guide pager's dots in step with the pages: when a page is selected, the radio button
 * at the same index in indicatorGroup is checked, while scroll callbacks are ignored.
 */
package com.yw.swj.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

/**
 * 引导页翻页时选中对应的圆点
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LeadViewPager pager;

    PageChangeListener(LeadViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Relies on indicatorGroup holding one RadioButton per page, in page order.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) pager.indicatorGroup.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
