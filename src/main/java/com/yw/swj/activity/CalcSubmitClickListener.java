/*
 * Forwards any click straight to GsActivity.calculateTax and keeps no state of its own.
 */
package com.yw.swj.activity;

import android.view.View;

class CalcSubmitClickListener implements View.OnClickListener {

	final GsActivity activity;

	CalcSubmitClickListener(GsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
			activity.calculateTax();

		}
	}
