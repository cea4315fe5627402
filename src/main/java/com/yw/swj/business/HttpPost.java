/*
 * Base class for POST tasks. Like HttpGet, it checks connectivity and the URL and adds systemId
 * and deviceId. It then repacks every parameter into one JSON object, Base64-encodes it, and sends
 * that as the single field param. PostResponseHandler expects a Base64 body in return and reports
 * back into this object, honouring the enabled flag.
 */
package com.yw.swj.business;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.yw.core.LiConnUtil;
import com.yw.http.BaseHttp;
import com.yw.http.HttpAsyncClientHelper;
import com.yw.http.MyRequestParams;
import com.yw.http.ResponseCallback;
import com.yw.swj.R;
import com.yw.swj.utils.ResourceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用的http post请求
 */
public abstract class HttpPost extends BaseHttp {

    public String logTag = "HttpPost";
    /**
     * 数据缓冲
     */
    private Object data;
    /**
     * 为true时按JsonRoot解析返回数据
     */
    private boolean enabled = true;
    public Context context;

    public HttpPost(Context context) {
        this.context = context;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Object getData() {
        return data;
    }

    /**
     * 网络发送请求
     */
    @Override
    public void submit(String url, MyRequestParams requestParams, ResponseCallback requestCallback) {
        // The callback is stored before the connectivity check, so early failures run with it in
        // place.
        this.requestCallback = requestCallback;
        if (LiConnUtil.getNetType(context) == null) {
            onSubmitFailure(ResourceHelper.getString(context, R.string.noNetWork));
            return;
        }

        if (url != null) {

            Log.d(logTag, "url:" + url);

            if (requestParams == null) {
                requestParams = new MyRequestParams();
            }
            requestParams.put("systemId", "1001");
            requestParams.put("deviceId", DeviceInfo.getDeviceId(context));
            // The code treats the text form of the parameters as &-separated key=value pairs.
            String requestStr = requestParams.toString();

            Log.d(logTag, "Post requestParams:" + requestStr);
            String[] params = requestStr.split("&");

            // 参数转成json后Base64编码，作为param提交
            JSONObject jsonObj = new JSONObject();
            for (String str : params) {
                try {
                    // The key is the text before the first =, and the value is everything after
                    // it. For example, "a=1&b=x=y" gives {"a":"1","b":"x=y"}. A repeated key keeps
                    // its last value, because JSONObject.put replaces.
                    jsonObj.put(str.split("=")[0], str.split("=", 2)[1]);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onSubmitFailure("post加密异常");
                    return;
                }
            }

            MyRequestParams newRequestParams = new MyRequestParams();

            // Only the encoded JSON is sent, so the server sees no individual fields.
            // Base64.DEFAULT wraps long output and ends it with a line break.
            newRequestParams.put("param", Base64.encodeToString(jsonObj.toString().getBytes(), Base64.DEFAULT));

            try {
                HttpAsyncClientHelper.post(url, newRequestParams, new PostResponseHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
                // An exception thrown while starting the request becomes a failure with its
                // message.
                onSubmitFailure(e.getMessage());
            }
        } else {
            onSubmitFailure("url == null");
        }
    }
}
