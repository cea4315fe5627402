package com.yw.swj.view.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every page view at once, so pages are kept and re-attached, not recreated.
 */
public class MyBanner_Adapter extends PagerAdapter {
    private LayoutInflater inflater;
    Context context;
    List<View> views;

    MyBanner_Adapter(Context context) {
        this.context = context;
        views = new ArrayList<View>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the views of an earlier call. For n > 1 items this builds n+2 views, in the order
     * last, all items, first. For example A, B, C becomes C, A, B, C, A. One item gives a single
     * view with no copies. A null or empty list returns before notifying.
     */
    public void addItems(List<BannerItem> items) {
        views.clear();
        BannerItemFactory factory = new BannerItemFactory(context, inflater);
        if (items == null || items.size() == 0) {
            return;
        } else if (items.size() == 1) {
            views.add(factory.createView(items.get(0)));
        } else if (items.size() > 1) {
            views.add(factory.createView(items.get(items.size() - 1)));
            for (int i = 0; i < items.size(); i++) {
                views.add(factory.createView(items.get(i)));
            }
            views.add(factory.createView(items.get(0)));
        }
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. It stays in views and is re-added by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
