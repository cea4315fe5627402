/*
 * Closes the given BaseActivity by calling finish, whichever view was clicked.
 */
package com.yw.swj.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final BaseActivity activity;

	FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
