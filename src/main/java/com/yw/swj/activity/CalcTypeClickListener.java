/*
 * Shows the calculator popup built from CalcultaorManager.getgeCaltaors with calcType preselected.
 * It routes the chosen row to CalcTypeItemClickListener.
 */
package com.yw.swj.activity;

import android.view.View;

import com.yw.swj.business.CalcultaorManager;
import com.yw.swj.utils.PopupUtil;

class CalcTypeClickListener implements View.OnClickListener {
	final GsActivity activity;

	CalcTypeClickListener(GsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		PopupUtil.showPopup(activity.activityContext,
				CalcultaorManager.getgeCaltaors(activity.activityContext),
				"个税计算器 :", activity.calcType, new CalcTypeItemClickListener(this));

	}
}
