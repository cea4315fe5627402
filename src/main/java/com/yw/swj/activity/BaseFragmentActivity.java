/*
 * Base for fragment activities. It uses the same AppExitHelper registration and 20-minute
 * return-to-LoadingActivity rule as BaseActivity, but limits page stats to PageStats pause and
 * resume, gated by statsTracking. addFragment adds fragments to a container and keeps the support
 * FragmentManager and the last transaction in fields.
 */
package com.yw.swj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.talmetec.agent.PageStats;
import com.yw.swj.MyApplication;
import com.yw.swj.business.AppExitHelper;

public abstract class BaseFragmentActivity extends FragmentActivity {

	/**
	 * Fetched lazily by addFragment on first use.
	 */
	public FragmentManager fragmentManager;

	private boolean debugMode = false;
	FragmentTransaction transaction = null;
	Fragment currentFragment = null;
	/**
	 * 是否统计页面使用时间（即:onPause()和onResume()）,默认:true
	 */
	private boolean statsTracking = true;

	/**
	 * Each fragment is tagged with its class name, while fragmentTag only names the back stack
	 * entry. commitAllowingStateLoss avoids an exception when called after state is saved, though
	 * such a change may be lost if the activity is restored.
	 */
	public void addFragment(Fragment fragment, int layoutId, boolean addToBackStack, String fragmentTag) {
		if (fragmentManager == null)
			fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		if (addToBackStack)
			transaction.add(layoutId, fragment, fragment.getClass().getName()).addToBackStack(fragmentTag)
					.commitAllowingStateLoss(); // 将 fragment 添加到 back stack
		else
			transaction.add(layoutId, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
	}

	public boolean isDebugMode() {
		return debugMode;
	}

	public String getPageName() {
		return this.getClass().getSimpleName();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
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
		if (statsTracking)
			PageStats.onPause(this);
		// Stamped even when statsTracking is false, because the 20-minute check in onResume
		// depends on it.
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
		if (statsTracking)
			PageStats.onResume(this);
		// Same rule as BaseActivity: more than 1,200,000 ms after the stamped pause,
		// LoadingActivity is started; otherwise the stamp is cleared.
		if (MyApplication.lastPauseTime > 0 && System.currentTimeMillis() - MyApplication.lastPauseTime > 20 * 60 * 1000)
			startActivity(new Intent(this, LoadingActivity.class));
		else
			MyApplication.lastPauseTime = 0;
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (isDebugMode())
			Log.d(logTag, "------onStop");
	}

	public static String logTag;
}
