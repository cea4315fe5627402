/*
 * Computes stamp tax as the contract amount times the taxRate of a CalcultaorManager calculator
 * entry. initData fills the labels, takes the first entry of getCaltaors as the current one, and
 * attaches YhsTaxPickClickListener to the picker row and YhsClickListener to the calculate button.
 * calculate validates the amount, multiplies it by the rate and shows the product with thousands
 * grouping. A press outside the focused EditText hides the keyboard.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yw.swj.R;
import com.yw.swj.business.CalcultaorManager;
import com.yw.swj.utils.CalculateLabeUtil;
import com.yw.swj.utils.StringUtil;
import com.yw.swj.view.CalculateEtUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;

public class YhsActivity extends BaseActivity {

	TextView stampTaxView;
	CalculateEtUtil amountInput;
	CalculateLabeUtil resultLabel;
	 String tag = YhsActivity.class.getName();
    
	/**
	 * Position of calculatorMap within the getCaltaors list; initData resets it to 0 so the two
	 * stay in step.
	 */
	public int selectedIndex = 0;
	/**
	 * Current calculator entry; calculate reads its "taxRate" and initData shows its "nameTax".
	 */
	Map<String, String> calculatorMap;
	/**
	 * Groups thousands and keeps at most two decimals without padding zeros, so 1234567.5 prints
	 * as 1,234,567.5 and 12 as 12.
	 */
	final String format= "###,###.##";

	/**
	 * On a non-numeric amount it marks the field, focuses it and returns without touching the
	 * result label; otherwise the label is overwritten.
	 */
	final void calculate() {

		BigDecimal amount = new BigDecimal("0.00");
		BigDecimal surcharge = new BigDecimal("0.00");
		BigDecimal total = new BigDecimal("0.00");

		String amountText = StringUtil.nullToEmpty(amountInput.editText.getText()
				.toString());
		try{
 		   // parseDouble rejects text that is not a number, including an empty field after
 		   // nullToEmpty, so every such input lands in the catch branch.
 		   Double.parseDouble(amountText);
			amount = new BigDecimal(amountText);
			
		}catch (Exception e) {
			amountInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入正确的金额</font>"));
			amountInput.requestFocus();
			e.printStackTrace();
			return ;
		}

		// Three products are computed, but only shownResult, the plain double product, is displayed.
		// The taxRate parse here is outside any try, so a non-numeric rate throws.
		double  result =  new BigDecimal(Double.toString(Double.parseDouble(amountText)))
				.multiply(new BigDecimal(Double.toString(Double.parseDouble(calculatorMap.get("taxRate"))))).doubleValue();

		// Throws NumberFormatException if taxRate is null or not a valid decimal.
		Double  exactResult=  amount.multiply(new BigDecimal(calculatorMap.get("taxRate"))).doubleValue();
		
		// Example: an amount of 1234567 with a rate of 0.0005 gives 617.2835, which the format
		// rounds to 617.28.
		Double   shownResult= Double.parseDouble(amountText)*Double.parseDouble(calculatorMap.get("taxRate"));
		Log.e("e", "TaxRate= "+calculatorMap.get("taxRate")+"result = "+result+"date reulit  ="+(new DecimalFormat(format).format(shownResult)));
		resultLabel.rightView.setText(""+(new DecimalFormat(format).format(shownResult)));

		// Hiding the keyboard is wrapped in a try, so a missing service or window token only
		// prints a stack trace and leaves the shown result in place.
		try {

			((InputMethodManager) activityContext
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(amountInput.getWindowToken(), 0);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Same hit test as in the other calculators: true only for an EditText whose window box does
	 * not strictly contain the touch.
	 */
	public boolean isOutsideEditText(View view, MotionEvent motionEvent) {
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

		stampTaxView = (TextView) findViewById(R.id.yhsle_tv);
		amountInput = (CalculateEtUtil) findViewById(R.id.je_et);
		amountInput.setContent("合同金额:", "元 ", "请输入金额",
				"", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		resultLabel = (CalculateLabeUtil) findViewById(R.id.yjl_tv);
		resultLabel.setTexts("应缴纳印花税:", "0.00", "元");
		super.setTitleBar("印花税计算器");

		// get(0) needs getCaltaors to return at least one entry; an empty list throws here.
		calculatorMap = CalcultaorManager.getCaltaors(activityContext).get(0);
		selectedIndex = 0;
		stampTaxView.setText(calculatorMap.get("nameTax"));

		// The picker row and the calculate button each get a listener that holds this activity.
		findViewById(R.id.yahs_rl).setOnClickListener(
				new YhsTaxPickClickListener(this));
		findViewById(R.id.jsbt).setOnClickListener(new YhsClickListener(this));

	}

	@Override
	public   boolean   dispatchTouchEvent(MotionEvent event) {
		// A press is checked against the focused field before normal dispatch, so the tap still
		// reaches its target.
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
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yhs);
		// initData is called right after setContentView because it looks up views in that layout.
		this.initData();
	}

}
