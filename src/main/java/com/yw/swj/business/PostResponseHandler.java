/*
 * Mirror of GetResponseHandler for HttpPost. Failures map to a readable message. Successful bodies
 * are Base64-decoded and then parsed as a JsonRoot envelope, with only returnCode 200 treated as
 * success. When the request has parsing disabled, the raw, still-encoded bytes are passed through
 * unchanged.
 */
package com.yw.swj.business;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yw.http.MyAsyncHttpResponseHandler;
import com.yw.swj.R;
import com.yw.swj.model.JsonRoot;
import com.yw.swj.utils.ErrorMessageUtil;
import com.yw.swj.utils.ResourceHelper;

/**
 * 返回处理
 */
class PostResponseHandler extends MyAsyncHttpResponseHandler {

    final HttpPost request;

    PostResponseHandler(HttpPost request) {
        this.request = request;
    }


    @Override
    public void onResponseFailure(int statusCode, byte[] errorResponse, Throwable e) {
        String msg = ErrorMessageUtil.getErrorMessage(request.context, e);
        // Without an error body only the message is reported; otherwise the status code and bytes
        // are included.
        if (errorResponse == null) {
            this.request.onSubmitFailure(msg);
        } else {

            this.request.onSubmitFailure(msg, statusCode, null, errorResponse);
        }
    }

    @Override
    public void onResponseSuccess(int statusCode, byte[] responseBody) {
        if (!this.request.isEnabled()) {
            // 未启用的直接返回成功
            this.request.onSubmitSuccess(this.request.getStatusCode(), null,
                    responseBody);
            return;
        }


        // The empty check runs before decoding, so an empty body reports jsonIsNull instead of
        // reaching Base64.decode.
        if (responseBody == null || responseBody.length == 0) {
            this.request.onSubmitFailure(ResourceHelper.getString(request.context, R.string.jsonIsNull));
            return;
        }
        // The body carries Base64 text of the JSON; the decoded bytes become a string using the
        // platform default charset.
        String json = new String(Base64.decode(responseBody, Base64.DEFAULT));
        // Logs the decoded JSON under the request's own tag.
        Log.d(request.logTag, "Post return:" + json);
        Gson gson = new Gson();

        // json格式，再一次json解析
        try {
            JsonRoot jsonRoot = gson.fromJson(json, JsonRoot.class);
            // For example, returnCode 404 produces "json error code :404". Only 200 hands
            // getData() to onSubmitSuccess.
            if (jsonRoot.getReturnCode() == 200) {
                this.request.onSubmitSuccess(this.request.getStatusCode(),
                        null, jsonRoot.getData());
            } else {
                this.request.onSubmitFailure("json error code :"
                        + jsonRoot.getReturnCode());
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            this.request.onSubmitFailure(ResourceHelper.getString(request.context, R.string.jsonError));
            return;
        }
    }
}
