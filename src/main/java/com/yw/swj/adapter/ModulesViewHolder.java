/*
 * Plain holder for one module item's views, filled once by ModulesAdapter and reused through the
 * view tag.
 */
package com.yw.swj.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 模块视图缓存类
 */
class ModulesViewHolder {
    ImageView icon;
    TextView title;
    RelativeLayout newsMark;  // 是否有新消息
    RelativeLayout iconBackground; // 图标背景颜色
}
