/*
 * Forwards each list row click unchanged to the owning list fragment's onItemClick: adapter view,
 * row view, position and id.
 */
package com.yw.swj.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * 当每个item被点击的时候。
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final BaseListFragment fragment;

    ListItemClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
        fragment.onItemClick(adapterView, view, index, id);
    }
}
