/*
 * Monthly tax calculator screen. initData looks up the input rows and result labels in the layout
 * that onCreate sets, fills in their captions, and attaches click listeners, each of which is
 * given this activity. calculateTax reads the salary and social-insurance fields and checks that a
 * type text and a start point have been chosen. It then applies the bracket table picked by
 * calcType and writes the tax and the after-tax income into the two result labels. calcType and
 * baseIndex are public, so other code can change them between calculations, and touch dispatch
 * hides the soft keyboard when a press lands outside the focused EditText.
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
import com.yw.swj.utils.CalculateLabeUtil;
import com.yw.swj.utils.ToastUtil;
import com.yw.swj.view.CalculateEtUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsActivity extends BaseActivity {
	//金额显示格式
	final String decimalPattern = "###,###.##";

	private CalculateEtUtil salaryInput;//月工资金额
	//个税计算类型，决定使用哪种税率计算方式
	public int calcType = 0;
	//起征点选择 0-3500 其它-4800
	public int baseIndex = 0;
	CalculateEtUtil socialInsuranceInput;//社保公积金
	CalculateLabeUtil startPointLabel;//个税起征点
	TextView taxTypeView;//个税类型选择
	private CalculateLabeUtil afterTaxLabel;//税后月收入
	private CalculateLabeUtil taxPayableLabel;//应缴纳个税

	private List<Map<String, String>> itemList = new ArrayList<Map<String, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gs);
	}


	@Override
	public void initData() {
		super.setTitleBar("个税计算器");
		//月工资金额
		salaryInput = (CalculateEtUtil) findViewById(R.id.yje_ct);
		//设置内容
		salaryInput.setContent("月工资薪金:", "元 ", "请输入金额", null, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		//社保公积金
		socialInsuranceInput = (CalculateEtUtil) findViewById(R.id.sbje_ct);
		//设置内容
		socialInsuranceInput.setContent("社保公积金:", "元 ", "请输入金额", null, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Lets the field take focus on touch, which the requestFocus calls in calculateTax rely
		// on.
		socialInsuranceInput.editText.setFocusableInTouchMode(true);

		//个税起征点
		startPointLabel = (CalculateLabeUtil) findViewById(R.id.geqje_tv);
		//设置内容
		startPointLabel.setTexts("个税起征点:", "请选择起征点金额", "元");

		// Made clickable so the start-point listener fires when the value side of the label is
		// tapped.
		startPointLabel.rightView.setClickable(true);
		startPointLabel.rightView.setOnClickListener(new GeQiClickListener(this));
		//个税类型选择
		taxTypeView = (TextView) findViewById(R.id.gesh_tv);
		taxTypeView.setHint("请选择个税类型");
		taxTypeView.setText("");
		// With an empty type text and calcType back at 0, calculateTax refuses to run until some
		// code puts text into taxTypeView.
		calcType = 0;

		//税后月收入
		afterTaxLabel = (CalculateLabeUtil) findViewById(R.id.yjlgs_tv);
		//设置税后月收入值
		afterTaxLabel.setTexts("税后月收入:", "0.00", "元");
		//应缴纳个税
		taxPayableLabel = (CalculateLabeUtil) findViewById(R.id.znts_tv);
		//设置应缴纳个税值
		taxPayableLabel.setTexts("应缴纳个税:", "0.00", "元");

		findViewById(R.id.yhs_bt).setOnClickListener(new TaxTypeClickListener(this));

		findViewById(R.id.yahs_rl).setOnClickListener(new CalcTypeClickListener(this));

		//个税类型
		findViewById(R.id.gesh_tv).setOnClickListener(new CalcKindClickListener(this));

		findViewById(R.id.yhs_bt).setOnClickListener(new CalcModeClickListener(this));

		//计算按钮
		findViewById(R.id.confirm_btn).setOnClickListener(new CalcSubmitClickListener(this));
	}

	/**
	 * Checks run in a fixed order (type text, salary, social field for type 0, start point), and
	 * the first failure stops the method after a toast or a field error. Nothing is written to the
	 * result labels unless parsing succeeds.
	 */
	final void calculateTax() {

		if (taxTypeView.getText().toString().length() <= 0) {
			ToastUtil.showToast(activityContext , "请选择个税类型");
		} else {
			String salaryInputStr = salaryInput.editText.getText().toString();
			if (salaryInputStr.length() <= 0) {
				salaryInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入金额</font>"));
				salaryInput.requestFocus();
			} else {
				String socialInputStr = socialInsuranceInput.editText.getText().toString();
				// The social field is only demanded for type 0, the only type that subtracts it
				// from the salary.
				if (calcType == 0 && socialInputStr.length() <= 0) {
					socialInsuranceInput.editText.setFocusableInTouchMode(true);
					socialInsuranceInput.editText.requestFocus();
					// Returns early only when the text or the hint still equals the prompt string;
					// otherwise execution continues, and the empty text fails to parse and lands
					// in the catch block.
					if (socialInputStr.equals("请输入金额") || socialInsuranceInput.editText.getHint().toString().equals("请输入金额")) {
						socialInsuranceInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入金额</font>"));
						socialInsuranceInput.requestFocus();
						return;
					}
				}
				String startPointStr = startPointLabel.rightView.getText().toString();
				if (startPointStr.equals("请选择起征点金额")) {
					ToastUtil.showToast(activityContext , "请选择起征点金额");
				} else {
					// The label only has to differ from its prompt; the amount used comes from
					// baseIndex alone, where 0 gives 3500 and any other value gives 4800.
					if (baseIndex == 0) {
						startPointStr = "3500";
					} else {
						startPointStr = "4800";
					}
					try {

						float salaryInputFloat = Float.parseFloat(salaryInputStr);
						// Parsed for every type, so an empty or non-numeric social field also
						// reaches the catch block when calcType is not 0, even though only type 0
						// uses the value.
						float socialInputFloat = Float.parseFloat(socialInputStr);
						float startPointFloat = Float.parseFloat(startPointStr);
						float resultPayTaxFloat = 0.00f;
						//计算基数：calcType为0时为月工资减去社保公积金，否则为输入金额
						float tempCalcBaseFloat = 0.0f;
						if (calcType == 0) {
							tempCalcBaseFloat = salaryInputFloat - socialInputFloat;
						} else {
							tempCalcBaseFloat = salaryInputFloat;
						}

						switch (calcType) {
							case 0:
								// If the base does not exceed the start point, the tax stays 0.
								// Example: salary 10000, social 1000 and start 3500 give base 9000
								// and taxable 5500, so the tax is 5500*0.2-555 = 545.
								if (tempCalcBaseFloat > startPointFloat) {
									float taxableFloat = tempCalcBaseFloat - startPointFloat;
									// Each band is rate times the whole taxable amount minus a
									// deduction, which keeps the result continuous at the edges:
									// at 1500 both 1500*0.03 and 1500*0.1-105 give 45.
									if (taxableFloat <= 1500) {
										resultPayTaxFloat = taxableFloat * 0.03f;
									} else if (taxableFloat > 1500 && taxableFloat <= 4500) {
										resultPayTaxFloat = taxableFloat * 0.1f - 105.0f;
									} else if (taxableFloat > 4500 && taxableFloat <= 9000) {
										resultPayTaxFloat = taxableFloat * 0.2f - 555.0f;
									} else if (taxableFloat > 9000 && taxableFloat <= 35000) {
										resultPayTaxFloat = taxableFloat * 0.25f - 1005.0f;
									} else if (taxableFloat > 35000 && taxableFloat <= 55000) {
										resultPayTaxFloat = taxableFloat * 0.3f - 2755.0f;
									} else if (taxableFloat > 55000 && taxableFloat <= 80000) {
										resultPayTaxFloat = taxableFloat * 0.35f - 5505.0f;
									} else if (taxableFloat > 80000) {
										resultPayTaxFloat = taxableFloat * 0.45f - 13505.0f;
									}
								}
								break;
							case 1:
								// Types 1 and 2 use the same table on the whole salary with no
								// start point. Example: 20000 gives 20000*0.1-750 = 1250, and at
								// 15000 both bands give 750.
								if (salaryInputFloat <= 15000) {
									resultPayTaxFloat = salaryInputFloat * 0.05f;
								} else if (salaryInputFloat > 15000 && salaryInputFloat <= 30000) {
									resultPayTaxFloat = salaryInputFloat * 0.1f - 750.0f;
								} else if (salaryInputFloat > 30000 && salaryInputFloat <= 60000) {
									resultPayTaxFloat = salaryInputFloat * 0.2f - 3750.0f;
								} else if (salaryInputFloat > 60000 && salaryInputFloat <= 100000) {
									resultPayTaxFloat = salaryInputFloat * 0.3f - 9750.0f;
								} else if (salaryInputFloat > 100000) {
									resultPayTaxFloat = salaryInputFloat * 0.35f - 14750.0f;
								}
								break;
							case 2:
								if (salaryInputFloat <= 15000) {
									resultPayTaxFloat = salaryInputFloat * 0.05f;
								} else if (salaryInputFloat > 15000 && salaryInputFloat <= 30000) {
									resultPayTaxFloat = salaryInputFloat * 0.1f - 750.0f;
								} else if (salaryInputFloat > 30000 && salaryInputFloat <= 60000) {
									resultPayTaxFloat = salaryInputFloat * 0.2f - 3750.0f;
								} else if (salaryInputFloat > 60000 && salaryInputFloat <= 100000) {
									resultPayTaxFloat = salaryInputFloat * 0.3f - 9750.0f;
								} else if (salaryInputFloat > 100000) {
									resultPayTaxFloat = salaryInputFloat * 0.35f - 14750.0f;
								}
								break;
							case 3:
								// Up to 4000, 800 is deducted before taking 20%, with a floor of
								// 0, so 3000 gives 440. Above that, 80% of the salary is taxed in
								// bands, so 10000 gives 10000*0.8*0.2 = 1600.
								if (salaryInputFloat <= 4000) {
									resultPayTaxFloat = (salaryInputFloat - 800.0f) * 0.2f;
									if (resultPayTaxFloat < 0) {
										resultPayTaxFloat = 0f;
									}
								} else if (salaryInputFloat > 4000 && salaryInputFloat * 0.8f <= 20000) {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.2f;
								} else if (salaryInputFloat * 0.8f > 20000 && salaryInputFloat * 0.8f <= 50000) {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.3f - 2000.0f;
								} else if (salaryInputFloat * 0.8f > 50000) {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.4f - 7000.0f;
								}
								break;

							case 4:
								// Same as the first two bands of type 3, scaled by 0.7, so 10000
								// gives 10000*0.8*0.2*0.7 = 1120.
								if (salaryInputFloat <= 4000) {
									resultPayTaxFloat = (salaryInputFloat - 800.0f) * 0.2f * 0.7f;
									if (resultPayTaxFloat < 0) {
										resultPayTaxFloat = 0f;
									}
								} else {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.2f * 0.7f;
								}
								break;
							case 5:
								// Types 5 and 6 keep only the two lower rules of type 3 and have
								// no higher bands.
								if (salaryInputFloat <= 4000) {
									resultPayTaxFloat = (salaryInputFloat - 800.0f) * 0.2f;
									if (resultPayTaxFloat < 0) {
										resultPayTaxFloat = 0f;
									}
								} else {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.2f;
								}
								break;
							case 6:
								if (salaryInputFloat <= 4000) {
									resultPayTaxFloat = (salaryInputFloat - 800.0f) * 0.2f;
									if (resultPayTaxFloat < 0) {
										resultPayTaxFloat = 0f;
									}
								} else {
									resultPayTaxFloat = salaryInputFloat * 0.8f * 0.2f;
								}
								break;
							case 7:
								// Types 7 to 9 take a flat 20% of the full salary.
								resultPayTaxFloat = (salaryInputFloat - 0.0f) * 0.2f;
								break;
							case 8:
								resultPayTaxFloat = salaryInputFloat * 0.2f;
								break;
							case 9:
								resultPayTaxFloat = salaryInputFloat * 0.2f;
								break;

							// Any other calcType leaves the tax at 0, so the after-tax figure
							// equals the base.
							default:
								break;
						}

						//税后月收入
						float afterTaxIncomeFloat = tempCalcBaseFloat - resultPayTaxFloat;
						// A negative result is only warned about; it is still written into the
						// label below.
						if (afterTaxIncomeFloat < 0) {

							ToastUtil.showToast(activityContext , "税后收入为负数，请检查输入是否正确！");
						}
						// The pattern groups thousands and keeps at most two decimals without
						// padding, so 8455.0 shows as "8,455" and 1234.567 as "1,234.57".
						afterTaxLabel.rightView.setText(new DecimalFormat(decimalPattern).format(afterTaxIncomeFloat));
						taxPayableLabel.rightView.setText(new DecimalFormat(decimalPattern).format(resultPayTaxFloat));
						// The keyboard is hidden only on a successful calculation.
						InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(salaryInput.getWindowToken(), 0);
					} catch (Exception e) {
						e.printStackTrace();
						Log.e(logTag, "parseFloat ERROR!!!");
						ToastUtil.showToast(activityContext , "请输入正确的金额");
					}
				}

			}

		}

	}

	/**
	 * 重置输入
	 */
	public void resetInputs() {
		// Only the salary field and the two results are reset; the social field, the start point
		// and calcType keep their values.
		salaryInput.editText.setText("");
		salaryInput.editText.setHint("请输入金额");
		afterTaxLabel.rightView.setText("0.00");
		taxPayableLabel.rightView.setText("0.00");
	}

	/**
	 * Returns false for a null or non-EditText view. Otherwise it builds the view's bounds from
	 * its window location and size and reports whether the event falls outside them.
	 */
	public boolean isTouchOutsideEditText(View v, MotionEvent event) {
		boolean isOutside = false;
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// The comparisons are strict, so a touch exactly on an edge counts as outside.
			isOutside = !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}

		return isOutside;
	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean handled = false;
		// On a press, the keyboard is hidden first if the focused EditText was missed, and then
		// the event goes through normal dispatch.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View currentView = getCurrentFocus();
			if (isTouchOutsideEditText(currentView, event)) {
				InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
				}
			}
			handled = super.dispatchTouchEvent(event);
		} else {
			// Other actions go to the window first and fall back to onTouchEvent when nothing
			// there consumes them.
			handled = getWindow().superDispatchTouchEvent(event) || onTouchEvent(event);
		}
		return handled;
	}

}
