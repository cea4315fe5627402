/*
 * Opens the tax-type popup listing the calculators from CalcultaorManager with
 * YhsActivity.selectedIndex preselected; each tap attaches a new YhsItemClickListener, which
 * writes the choice back and dismisses the popup.
 */
package com.yw.swj.activity;

import android.view.View;

import com.yw.swj.business.CalcultaorManager;
import com.yw.swj.utils.PopupUtil;

/**
 * 印花税选择税种
 */
class YhsTaxPickClickListener implements View.OnClickListener {


    final YhsActivity activity;

    YhsTaxPickClickListener(YhsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PopupUtil.showPopup(activity.activityContext,
                CalcultaorManager.getCaltaors(activity.activityContext),
                "印花税类型:", activity.selectedIndex, new YhsItemClickListener(this));
    }
}
