package com.yw.http;

/**
 * httpclient 参数应用封装
 */
public class RequestParams extends com.loopj.android.http.RequestParams{

	
}
