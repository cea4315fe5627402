package com.yw.http;

/**
 * 网络请求会话回馈
 * 
 * 
 */
public abstract class ResponseCallback {

	/**
	 * 失败回调
	 * 
	 * @param errMsg
	 *            错误信息
	 */
	public abstract void onFail(String errMsg);

	/**
	 * 成功回调
	 */
	public abstract void onSuccess();

	/**
	 * 发送数据进度
	 * 
	 * @param bytesWritten
	 *            已经发送的字节数
	 * @param totalSize
	 *            发送数据总字节数
	 */
	public abstract void onProgress(long bytesWritten, long totalSize);
}
