/*
 * Relays a tap on the submit control to TsjyActivity.submit, which does the work; the listener
 * keeps no state.
 */
package com.yw.swj.activity;

import android.view.View;

/**
 * 提交点击事件
 */
class TsjyClickListener implements View.OnClickListener {



    final TsjyActivity activity;

    TsjyClickListener(TsjyActivity activity) {
        this.activity = activity;
    }

    /**
     * 提交
     */
    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
