/*
 * Forwards a tap on the calculate button to YhsActivity.calculate; the listener holds only the
 * activity.
 */
package com.yw.swj.activity;

import android.view.View;

/**
 * 计算按钮单击事件
 */
class YhsClickListener implements View.OnClickListener {



    final YhsActivity activity;

    YhsClickListener(YhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.calculate();
    }
}
