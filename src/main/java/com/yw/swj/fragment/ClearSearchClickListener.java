/*
 * Clears a list fragment's search by calling its search method with null when the control is
 * clicked.
 */
package com.yw.swj.fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final BaseListFragment fragment;
    ClearSearchClickListener(BaseListFragment fragment) {
        this.fragment=fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.search(null);
    }
}
