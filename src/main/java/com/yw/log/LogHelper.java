/*
 * Switches MyLog output on or off from the debug flag passed at startup.
 */
package com.yw.log;

import android.content.Context;

public class LogHelper {

	/**
	 * 初始化日志，debug 为 false 时 MyLog 不输出
	 */
	public static void init(Context context, String tag, String path, boolean debug) {
		MyLog.enabled = debug;
	}
}
