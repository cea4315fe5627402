/*
 * Module activity that, after the parent's setup, only sets its log tag to its own class name.
 */
package com.yw.swj.activity;

import android.os.Bundle;

public class ListDetailActivity extends ModuleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.logTag = this.getClass().getName();
	}

}
