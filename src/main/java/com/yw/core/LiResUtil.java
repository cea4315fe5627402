/*
 * Static shortcut resolving a string resource id through the given Context.
 */
package com.yw.core;

import android.content.Context;

public class LiResUtil {

	/**
	 * 根据resID取得当前字符串
	 */
	public static String getString(Context context, int resId) {
		return context.getString(resId);
	}

}
