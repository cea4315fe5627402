/*
 * Sets up an overdue-payment form: two date pickers for the deadline and the payment date, an
 * amount input, and labels for overdue days and surcharge. initData builds the form and presets
 * the results to 0 days and 0.00; the computation sits behind ZnjCalcClickListener on the confirm
 * button. Pressing outside the focused EditText hides the keyboard.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yw.swj.R;
import com.yw.swj.utils.CalculateLabeUtil;
import com.yw.swj.view.CalculateCalendarUtil;
import com.yw.swj.view.CalculateEtUtil;

public class ZnjActivity extends BaseActivity {

	 /**
	  * Thousands grouping with up to two decimals, the same pattern YhsActivity uses.
	  */
	 final String format= "###,###.##";
	 CalculateCalendarUtil dueDateCalendar;
	 CalculateCalendarUtil payDateCalendar;
	 CalculateEtUtil amountInput;
	 CalculateLabeUtil surchargeLabel;
	 CalculateLabeUtil overdueDaysLabel;

	/**
	 * Strict comparisons make a press exactly on the field's edge count as outside; null or
	 * non-EditText views always count as inside.
	 */
	public boolean isOutsideEditText( View view,  MotionEvent motionEvent) {
		boolean isOutside = false;
		if (view != null && view instanceof EditText) {
			int[] location = new int[] { 0, 0 };

			view.getLocationInWindow(location);

			int left = location[0], top = location[1], bottom = top
					+ view.getHeight(), right = left + view.getWidth();

			if (motionEvent.getX() > left && motionEvent.getX() < right
					&& motionEvent.getY() > top && motionEvent.getY() < bottom) {
				isOutside = false;
			} else {
				isOutside = true;
			}

		} else {
			isOutside = false;
		}
		return isOutside;
	}

	@Override
	public void initData() {
		super.setTitleBar("滞纳金计算器");
		dueDateCalendar = (CalculateCalendarUtil) findViewById(R.id.skxjqx_calculate);  //// 税款限缴期限
		// Each picker gets a label and a marker, with null passed as its second argument.
		dueDateCalendar.initCalendar("税款限缴期限:", null, "起");
		payDateCalendar = (CalculateCalendarUtil) findViewById(R.id.skjnrq_calculate);  ////税款缴纳日期
		payDateCalendar.initCalendar("税款缴纳日期:", null, "至");
		amountInput = (CalculateEtUtil) findViewById(R.id.je_et);        /////金额
		amountInput.setContent(" 金额:", "元 ", "请输入金额",   "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		overdueDaysLabel = (CalculateLabeUtil) findViewById(R.id.znts_tv);
		overdueDaysLabel.setTexts("滞纳天数:", "0", "天");
		
		surchargeLabel = (CalculateLabeUtil) findViewById(R.id.znj_tv);
		// The labels start at 0 days and 0.00 so the screen shows defaults before the first
		// calculation.
		surchargeLabel.setTexts("加征滞纳金额:", "0.00", "元");
		findViewById(R.id.confirm_btn).setOnClickListener(new ZnjCalcClickListener(this));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isOutsideEditText(v, event)) {
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		}
		// Non-press events go to the window first and fall back to onTouchEvent only when nothing
		// consumes them.
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_znj);
		// initData runs right after setContentView because every findViewById in it needs the
		// activity_znj layout.
		this.initData();
	}

}
