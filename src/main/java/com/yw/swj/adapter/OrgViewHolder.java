/*
 * Holds one org row's views, found once by OrgAdapter; address points at the news layout's
 * publisher view.
 */
package com.yw.swj.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrgViewHolder {

    final OrgAdapter adapter;
	TextView title;
	TextView address;
	TextView date;
	RelativeLayout imgLayout;
    
    protected OrgViewHolder(OrgAdapter adapter) {

        this.adapter = adapter;
    }
}
