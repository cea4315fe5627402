/*
 * Base for plain activities. It registers each instance with AppExitHelper from creation to
 * destruction, reports page start and end to PageStats, and reloads data through initData on every
 * onStart. It stamps MyApplication.lastPauseTime on pause and, on resume after a long absence,
 * sends the user to LoadingActivity.
 */
package com.yw.swj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talmetec.agent.PageStats;
import com.yw.swj.MyApplication;
import com.yw.swj.R;
import com.yw.swj.business.AppExitHelper;

public abstract class BaseActivity extends Activity {

	Context activityContext;
	Handler handler;
	/**
	 * Never set true in this class, so the lifecycle Log.d calls stay off.
	 */
	private boolean debugMode = false;

	public boolean isDebugMode() {
		return debugMode;
	}

	public abstract void initData();

	protected String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityContext = this;
		handler = new Handler();
		if (isDebugMode())
			Log.d(logTag, "------onCreate");
		AppExitHelper.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isDebugMode())
			Log.d(logTag, "------onDestroy");
		AppExitHelper.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isDebugMode())
			Log.d(logTag, "------onPause");
		PageStats.onPageEnd(getPageName());
		PageStats.onPause(this);
		MyApplication.lastPauseTime = System.currentTimeMillis();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (isDebugMode())
			Log.d(logTag, "------onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isDebugMode())
			Log.d(logTag, "------onResume");
		PageStats.onPageStart(getPageName());
		// Resume check: if a pause was stamped and more than 20 * 60 * 1000 = 1,200,000 ms have
		// passed (for example 1,500,000), LoadingActivity is started; otherwise the stamp is reset
		// to 0.
		PageStats.onResume(this);
		// 后台停留超过20分钟则重新进入加载页
		if (MyApplication.lastPauseTime > 0
				&& System.currentTimeMillis() - MyApplication.lastPauseTime > 20 * 60 * 1000)
			startActivity(new Intent(this, LoadingActivity.class));
		else
			MyApplication.lastPauseTime = 0;
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (isDebugMode())
			Log.d(logTag, "------onStart");
		// Runs each time the activity becomes visible, so subclasses reload their data here rather
		// than only once.
		initData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isDebugMode())
			Log.d(logTag, "------onStop");
	}

	/**
	 * Static, so one tag is shared by every subclass, and the last activity to set it names all
	 * log lines.
	 */
	public static String logTag;

	public void setTitleBar(String title) {
		// The layout must include the title bar's back and title views, or findViewById returns
		// null here.
		findViewById(R.id.title_bar_rl_Back).setVisibility(View.VISIBLE);
		findViewById(R.id.title_bar_rl_Back).setOnClickListener(new FinishClickListener(this));
		((TextView) findViewById(R.id.title_bar_tv_Title)).setText(title);
	}

}
