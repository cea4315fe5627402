/*
 * Reacts to a row chosen in the popup from CalcTypeClickListener. It displays the name from
 * sp_gslx, dismisses the shared popup, and either unlocks or locks at zero the social-insurance
 * input and the start-point label. It then resets the inputs and records the position as calcType.
 */
package com.yw.swj.activity;

import android.view.View;
import android.widget.AdapterView;

import com.yw.swj.R;
import com.yw.swj.utils.PopupUtil;

class CalcTypeItemClickListener implements
		AdapterView.OnItemClickListener {

	final CalcTypeClickListener clickListener;

	CalcTypeItemClickListener(CalcTypeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The popup position doubles as an index into sp_gslx, so both lists must share order and
		// length.
		String typeName = clickListener.activity.getResources().getStringArray(
				R.array.sp_gslx)[position];
		// Truncation example: a 14-character name shows its first 9 characters followed by "...",
		// while a name of exactly 10 characters is shown whole.
		if (typeName.length() > 10) {
			clickListener.activity.taxTypeView.setText((typeName.substring(0, 9))
					+ "...");
		} else {
			clickListener.activity.taxTypeView.setText(typeName);
		}
		PopupUtil.popupWindow.dismiss();
		// Row 0 is the only editable case: the field is cleared, focused and given a hint, and the
		// start point stays clickable. Any other row sets both to "0" and disables them.
		if (position == 0) {
			clickListener.activity.socialInsuranceInput.editText.setText("");

			clickListener.activity.startPointLabel.rightView.setClickable(true);
			clickListener.activity.socialInsuranceInput.editText
					.setFocusableInTouchMode(true);
			clickListener.activity.socialInsuranceInput.editText.requestFocus();
			clickListener.activity.socialInsuranceInput.editText.setText("");
			clickListener.activity.socialInsuranceInput.editText.setHint("请输入金额");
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
		clickListener.activity.calcType = position;
	}
}
