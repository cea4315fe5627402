/*
 * Looks up the active network through the system ConnectivityManager and returns its type name, or
 * null when no network is connected.
 */
package com.yw.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class LiConnUtil {

	/**
	 * 取得当前联网类型，没有已连接的网络时返回 null
	 */
	public static String getNetType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return null;
		}
		// getTypeName gives names such as "WIFI" or "MOBILE".
		return info.getTypeName();
	}
}
