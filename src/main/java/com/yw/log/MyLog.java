/*
 * Forwards info and error messages to android.util.Log only while enabled is true.
 */
package com.yw.log;

import android.util.Log;

/**
 * 日志输出，LogHelper.init 的 debug 为 true 时才输出
 */
public class MyLog {

	/**
	 * Defaults to false, so nothing is logged until LogHelper.init sets it.
	 */
	static boolean enabled;

	public static void i(String tag, String msg) {
		if (enabled)
			Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		if (enabled)
			Log.e(tag, msg);
	}
}
