/*
 * Caches the views of one navigation row, so MainTabAdapter looks them up once per inflated row
 * and reuses them through the view tag when the row is recycled.
 */
package com.yw.swj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.swj.R;

/**
 * 视图缓存
 */

public class MainTabViewHolder {



    final MainTabAdapter adapter;
    public final ImageView icon;
    public final TextView title;
    public final RelativeLayout background;
    public final RelativeLayout flag;  // 首页导航栏特殊标识
    public final View view; // 主视图View

    public MainTabViewHolder(MainTabAdapter adapter, View view) {

        this.adapter = adapter;
        this.icon = (ImageView) view.findViewById(R.id.imageview);
        this.title = (TextView) view.findViewById(R.id.textview);
        this.background = (RelativeLayout) view
                .findViewById(R.id.main_tab_item_rl_bg);
        // This is the layout that MainTabAdapter shows only for the row at position 2.
        this.flag = (RelativeLayout) view
                .findViewById(R.id.main_tab_item_rl_HomeBg);
        this.view = view;
    }
}
