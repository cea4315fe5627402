/*
 * Holds one static AsyncHttpClient that get and post send through, plus setters for redirects,
 * timeouts and cookie storage. init must run before any other call because client starts null;
 * clearSession swaps in a fresh client, so timeouts, redirects and a cookie store set earlier are
 * lost.
 */
package com.yw.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

public class HttpAsyncClientHelper {
	public static void get(String url, MyRequestParams params,
			MyAsyncHttpResponseHandler responseHandler) {
		client.get(getAbsoluteUrl(url), params, responseHandler);
	}

	public static void post(String url, MyRequestParams params,
			MyAsyncHttpResponseHandler responseHandler) {
		client.post(getAbsoluteUrl(url), params, responseHandler);
	}

	private static AsyncHttpClient client;
	static String tag = "HttpAsyncClientHelper";

	public static AsyncHttpClient getClient() {
		return client;
	}

	private static String getAbsoluteUrl(String relativeUrl) {
		// URLs pass through unchanged, so callers must give full URLs.
		return relativeUrl;
	}

	public static void init() {
		client = new AsyncHttpClient();
	}

	public static void setEnableRedirects(boolean bool) {
		client.setEnableRedirects(bool);
	}
	
	public static void setConnectTimeout(int value) {
		client.setConnectTimeout(value);
	}

	public static void setTimeout(int value) {
		client.setTimeout(value);
	}

	/**
	 * 重新开启一个会话连接
	 */
	public static void clearSession() {
		client = new AsyncHttpClient();
	}

	/**
	 * 为当前client 对象添加cookies
	 */
	public static void addCookie(Context context) {
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		client.setCookieStore(myCookieStore);
	}

	/**
	 * 取得当前client 对象的cookies
	 */
	public static PersistentCookieStore getCookie(Context context) {
		// Returns a new store without attaching it to client; only addCookie attaches one.
		PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
		return myCookieStore;
	}
}
