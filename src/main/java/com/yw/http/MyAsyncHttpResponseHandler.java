/*
 * Adapts the library's response handler to two headerless abstract callbacks: onSuccess and
 * onFailure drop the headers and pass status, body and, on failure, the error to the subclass.
 */
package com.yw.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public abstract class MyAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		onResponseSuccess(statusCode, responseBody);

	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onResponseFailure(statusCode, responseBody, error);
	}

	public abstract void onResponseSuccess(int statusCode, byte[] responseBody);

	public abstract void onResponseFailure(int statusCode, byte[] responseBody, Throwable error);

	/**
	 * Adds nothing beyond the library's default progress handling.
	 */
	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}

}
