/*
 * Formats the current time with a caller-given SimpleDateFormat pattern in the default locale. A
 * new formatter is built on each call.
 */
package com.yw.core;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiDateUtil {

	/**
	 * 按指定格式取得当前时间
	 */
	public static String getCurrentDateTime(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
