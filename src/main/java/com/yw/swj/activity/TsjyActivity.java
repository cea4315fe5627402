/*
 * Builds a feedback form with name, phone and content fields and sends it over HTTP through
 * TsjyTask. initData labels the fields and attaches TsjyClickListener to the confirm button.
 * submit validates in a fixed order and sends only when every check passes, returning whether a
 * request was started. dispatchTouchEvent hides the soft keyboard when a press lands outside the
 * focused EditText.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.yw.http.MyRequestParams;
import com.yw.swj.R;
import com.yw.swj.netTask.TsjyTask;
import com.yw.swj.utils.CallUtils;
import com.yw.swj.utils.StringUtil;
import com.yw.swj.view.CalculateEtUtil;
import com.yw.swj.view.LoadingDialog;

public class TsjyActivity extends BaseActivity {

	private CalculateEtUtil nameInput;
	private CalculateEtUtil phoneInput;
	private EditText contentEdit;
	 String tag = TsjyActivity.class.getName();
	
	
	 /**
	  * Returns true only when the view is an EditText and the touch falls outside its box in
	  * window coordinates; a null view or any other view counts as inside. The comparisons are
	  * strict, so a press exactly on an edge counts as outside. Example: for a field at left 20,
	  * top 100, 300 wide and 50 tall, a press at (10, 120) is outside because 10 is not greater
	  * than 20.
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
	
		setTitleBar("投诉建议");
		nameInput = (CalculateEtUtil) findViewById(R.id.tsname_ct);
		nameInput.setContent(" 姓           名 :", "", "请输入中文姓名", null, InputType.TYPE_CLASS_TEXT);
		phoneInput = (CalculateEtUtil) findViewById(R.id.tsmoble_ct);
		phoneInput.setContent(" 手 机 号 码 :", "", "请输入手机号码", null, InputType.TYPE_CLASS_NUMBER);
		contentEdit = (EditText) findViewById(R.id.content_et);
		contentEdit.setImeOptions(EditorInfo.IME_ACTION_DONE); ///回车键可用
		View submitBtn = findViewById(R.id.confirm_button);
		submitBtn.setOnClickListener(new TsjyClickListener(this));
	}

	/**
	 * On ACTION_DOWN the focus check happens before normal dispatch, so the press still reaches
	 * its target after the keyboard is hidden.
	 */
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
		// Events other than a press go to the window first and fall back to the activity's
		// onTouchEvent only when nothing consumes them.
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}

	/**
	 * 校验输入并提交投诉建议，提交成功返回 true
	 */
 	public   boolean   submit() {
	// submitted stays false on every validation failure, so a caller can tell whether a request
	// went out.
	boolean  submitted =false;
		String data_ts_name = nameInput.editText.getText().toString();
		String data_ts_number = phoneInput.editText.getText().toString();
		String content = contentEdit.getText().toString();
	
		// The order of checks is content, then name, then phone presence, then phone format. Only
		// the first failing field gets an error and focus.
		if (StringUtil.isBlank(content)) {
			contentEdit.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入投诉意见内容</font>"));
			contentEdit.requestFocus();

		} else if (StringUtil.isBlank(data_ts_name)) {
			nameInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入姓名</font>"));        
			nameInput.requestFocus();
		} else if (StringUtil.isBlank(data_ts_number)) {
			phoneInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入手机号码</font>"));
			phoneInput.requestFocus();
		} else if (!CallUtils.isMobileNumber(data_ts_number)) {
			phoneInput.editText.setError(Html.fromHtml("<font color='#FFFFFF'> 请输入正确号码</font>"));    

			phoneInput.requestFocus();
		} else {
			// The loading dialog is opened here and is not closed anywhere in this class.
			LoadingDialog.show(this);
			MyRequestParams  params = new  MyRequestParams();
			params.put("advice_name",data_ts_name);
			params.put("advice_tel", data_ts_number);
			params.put("advice_content",content);
			Log.e(tag, "data ts_name = "+data_ts_name+"***ts_number= "+data_ts_number+"***content = "+content);
			TsjyTask task = new TsjyTask(activityContext);
			task.submit("http://api.service.example/phone/advice",
					params, new TsjyCallback(this,task));
			// true means the request was started, not that the server accepted it.
			submitted =true;
		}
		return   submitted;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tsjy);
	}

}
