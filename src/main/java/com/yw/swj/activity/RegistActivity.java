/*
 * Shows the registration layout and hands its button, together with the two input fields, to
 * RegistClickListener. initData is empty, so all setup happens in onCreate.
 */
package com.yw.swj.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.yw.swj.R;
import com.yw.swj.view.DownloadProgressDialog;

public class RegistActivity extends BaseActivity {
	DownloadProgressDialog progressDialog;
	String tag = "RegistActivity";

	@Override
	public void initData() {

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.fragment_regist);
		EditText edt_nsrsbm = (EditText) findViewById(R.id.edt_nsrsbm);
		EditText edt_psw = (EditText) findViewById(R.id.edt_psw);
		Button btn_regist = (Button) findViewById(R.id.btn_regist);
		// The listener gets the EditText objects themselves, so it reads whatever has been typed
		// when the button is pressed.
		btn_regist.setOnClickListener(new RegistClickListener(this,
				edt_nsrsbm, edt_psw));
	}
}
