/*
 * Static helpers that read the external storage root and whether it is mounted.
 */
package com.yw.core;

import android.os.Environment;

public class LiEnvironment {

	/**
	 * 取得sd卡路径
	 */
	public static String getSdCardRoot() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static boolean isSdCardExist() {
		// A read-only mount reports false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
