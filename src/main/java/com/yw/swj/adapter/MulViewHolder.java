/*
 * Holds the views of one Mul row, looked up once by MulAdapter and reused through the row's view
 * tag.
 */
package com.yw.swj.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MulViewHolder {

    final MulAdapter adapter;
	TextView title;
	TextView org;
	TextView time;
	ImageView newIcon;
	RelativeLayout orgLayout;
    
    protected MulViewHolder(MulAdapter adapter) {

        this.adapter = adapter;
    }
}
