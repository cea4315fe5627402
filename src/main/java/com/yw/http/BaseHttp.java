/*
 * Abstract base for one HTTP exchange: subclasses send in submit and judge the reply in analysis,
 * while the onSubmit methods record status, headers and body and then report to requestCallback.
 * requestCallback must be set before any onSubmit method or progress update runs, since each calls
 * it directly.
 */
package com.yw.http;

import cz.msebera.android.httpclient.Header;

/**
 * http 传输封装
 */
public abstract class BaseHttp {
	String tag = "BaseHttp";

	/**
	 * 执行网络请求
	 */
	public abstract void submit(String url, MyRequestParams params, ResponseCallback cb);

	private int statusCode;
	private Header[] headers;

	private String errorMsg = "";

	public ResponseCallback requestCallback;
	private Object responseBody;

	public Object getResponseBody() {
		return responseBody;
	}

	protected void setResponseBody(Object responseBody) {
		this.responseBody = responseBody;
	}

	/**
	 * 解析服务器回应是否成功
	 */
	public abstract boolean analysis(Object response);

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Header[] getHeaders() {
		return headers;
	}

	protected void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	protected void setHeaders(Header[] headers) {
		this.headers = headers;
	}

	/**
	 * 当进度再向外发出 重写这个方法，自定义实现
	 * 
	 * @param bytesWritten
	 *            当前发送完毕的数据大小
	 * @param totalSize
	 *            整个数据的大小
	 */
	public void onSubmitProgress(long bytesWritten, long totalSize) {
		requestCallback.onProgress(bytesWritten, totalSize);
	}

	public void onSubmitSuccess(int statusCode, Header[] headers, Object responseBody) {
		setStatusCode(statusCode);
		setHeaders(headers);
		setResponseBody(responseBody);
		// On false, onFail gets whatever getErrorMsg holds then, the empty string unless analysis
		// or a caller set it.
		if (analysis(responseBody)) {
			requestCallback.onSuccess();
		} else {
			requestCallback.onFail(getErrorMsg());
		}
	}

	public void onSubmitFailure(String errorMsg, int statusCode, Header[] headers, Object responseBody) {
		setStatusCode(statusCode);
		setHeaders(headers);
		setResponseBody(responseBody);
		requestCallback.onFail(errorMsg);
	}

	/**
	 * Status, headers and body keep the values from any earlier call.
	 */
	public void onSubmitFailure(String errorMsg) {
		requestCallback.onFail(errorMsg);
	}

}
