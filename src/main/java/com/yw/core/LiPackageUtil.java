/*
 * Reads version data for the running app from the PackageManager, looking up the app's own package
 * name.
 */
package com.yw.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class LiPackageUtil {

	private static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The checked lookup failure is rethrown unchecked, so callers of the public getters
			// need no try block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * 取得当前apk的版本名
	 */
	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	/**
	 * 取得当前apk的版本号
	 */
	public static int getPackageCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}
}
