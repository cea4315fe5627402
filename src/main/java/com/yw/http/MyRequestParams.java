/*
 * Named subclass of the library's RequestParams that adds no behavior.
 */
package com.yw.http;

public class MyRequestParams extends com.loopj.android.http.RequestParams {

	
}
