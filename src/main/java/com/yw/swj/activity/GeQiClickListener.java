/*
 * Opens a popup listing CalcultaorManager.getgeQiCaltaors with baseIndex preselected. It passes
 * the chosen row to GeQiItemClickListener.
 */
package com.yw.swj.activity;

import android.view.View;

import com.yw.swj.business.CalcultaorManager;
import com.yw.swj.utils.PopupUtil;

class GeQiClickListener implements View.OnClickListener {
	final GsActivity activity;

	GeQiClickListener(GsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		PopupUtil.showPopup(activity.activityContext,
				CalcultaorManager.getgeQiCaltaors(activity.activityContext),
				"个税起征点:", activity.baseIndex, new GeQiItemClickListener(this));

	}

}
