/*
 * Applies a row picked in the popup from CalcModeClickListener. It shows the sp_gslx name, closes
 * the shared popup and switches the social-insurance field and the start-point label between
 * editable and fixed states. It then resets the inputs and stores the position as calcType.
 */
package com.yw.swj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yw.swj.R;
import com.yw.swj.utils.PopupUtil;

class CalcModeItemClickListener implements
		AdapterView.OnItemClickListener {

	final CalcModeClickListener clickListener;

	CalcModeItemClickListener(CalcModeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String typeName = clickListener.activity.getResources().getStringArray(
				R.array.sp_gslx)[position];
		// Names longer than 10 characters show as their first 9 characters plus "..."; the index
		// must fall inside sp_gslx or the lookup throws.
		if (typeName.length() > 10) {
			clickListener.activity.taxTypeView.setText((typeName.substring(0, 9))
					+ "...");
		} else {
			clickListener.activity.taxTypeView.setText(typeName);
		}
		PopupUtil.popupWindow.dismiss();
		// For position 0 the field stays focusable and focused, and the two setText calls leave it
		// holding "0", with no hint set.
		if (position == 0) {
			clickListener.activity.socialInsuranceInput.editText.setText("");

			clickListener.activity.startPointLabel.rightView.setClickable(true);
			clickListener.activity.socialInsuranceInput.editText
					.setFocusableInTouchMode(true);
			clickListener.activity.socialInsuranceInput.editText.requestFocus();
			clickListener.activity.socialInsuranceInput.editText.setText("");
			clickListener.activity.socialInsuranceInput.editText.setText("0");
			clickListener.activity.startPointLabel.rightView
					.setText("请选择起征点金额");

		} else {

			clickListener.activity.startPointLabel.rightView
					.setClickable(false);
			clickListener.activity.socialInsuranceInput.editText
					.setFocusableInTouchMode(false);
			clickListener.activity.socialInsuranceInput.editText.setText("0");

			clickListener.activity.startPointLabel.rightView
					.setText("0");
		}
		clickListener.activity.resetInputs();
		// calcType is written after resetInputs, so it becomes the preselection the next time the
		// popup opens.
		clickListener.activity.calcType = position;
	}
}
