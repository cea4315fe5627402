/*
 * Writes the chosen start-point amount into the activity's label, closes the shared popup and
 * saves the row as baseIndex for the next preselection.
 */
package com.yw.swj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yw.swj.utils.PopupUtil;

class GeQiItemClickListener implements
		AdapterView.OnItemClickListener {

	final GeQiClickListener clickListener;

	GeQiItemClickListener(GeQiClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only two amounts are mapped: row 0 shows 3500 and every other row, including any third
		// one, shows 4800.
		if (position == 0) {
			clickListener.activity.startPointLabel.rightView.setText("3500");
		} else {
			clickListener.activity.startPointLabel.rightView.setText("4800");
		}
		PopupUtil.popupWindow.dismiss();
		clickListener.activity.baseIndex = position;
	}
}
