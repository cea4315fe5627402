/*
 * Composes a looping image banner. setItems creates one dot per item, fills the adapter with
 * padded pages, starts on page 1 and starts BannerHandler's timed advance. BannerPageListener and
 * BannerHandler both reach back into this view's pager, dots, items and autoScroll flag.
 */
package com.yw.swj.view.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.yw.swj.R;

import java.util.ArrayList;
import java.util.List;

public class MyBanner extends RelativeLayout {
    ViewPager viewPager;
    RadioGroup indicatorGroup;
    Context context;
    MyBanner_Adapter adapter;
    List<BannerItem> items;
    /**
     * Field initializers run before the constructor bodies, so these helpers only keep the
     * reference here and read the fields later.
     */
    ViewPager.OnPageChangeListener pageListener = new BannerPageListener(this);
    boolean autoScroll = true;
    Handler handler = new BannerHandler(this);

    public MyBanner(Context context) {
        super(context);
        this.context = context;
        items = new ArrayList<>();
        initView();
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        items = new ArrayList<>();
        initView();
    }

    private void initView() {
        // Attaching to this view makes inflate return this, so the lookups below search the
        // banner's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_banner, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.view_banner_vp_ViewPager);
        indicatorGroup = (RadioGroup) view.findViewById(R.id.view_banner_rb_Index);
        adapter = new MyBanner_Adapter(context);
        viewPager.addOnPageChangeListener(pageListener);

        viewPager.setCurrentItem(1);
    }

    public void setItems(List<BannerItem> items) {
        this.items = items;
        indicatorGroup.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            RadioButton rb = new RadioButton(context);
            rb.setButtonDrawable(android.R.color.transparent);
            // Dots are 20 by 20 pixels. They are disabled so taps cannot change the selection;
            // only page changes move it.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(20, 20);
            rb.setBackgroundResource(R.drawable.radio_bg);
            rb.setEnabled(false);
            indicatorGroup.addView(rb, params);
        }
        if (items.size() != 0) {
            ((RadioButton) indicatorGroup.getChildAt(0)).setChecked(true);
        }
        adapter.addItems(items);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(1);
        // The first automatic advance comes five seconds after the items are set.
        handler.sendEmptyMessageDelayed(5000, 5000);
    }
}
