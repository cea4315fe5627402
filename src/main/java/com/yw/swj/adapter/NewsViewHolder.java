/*
 * Holds one news row's views, found once by NewsAdapter and reused through the view tag.
 */
package com.yw.swj.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class NewsViewHolder {

    final NewsAdapter adapter;
	TextView title;
	TextView org;
	TextView date;
	RelativeLayout imgLayout;
    
    protected NewsViewHolder(NewsAdapter adapter) {

        this.adapter = adapter;
    }
}
