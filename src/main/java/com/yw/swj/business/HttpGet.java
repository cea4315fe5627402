/*
 * Base class for GET tasks. submit checks connectivity and the URL, adds systemId and deviceId to
 * the parameters, then sends through HttpAsyncClientHelper with a GetResponseHandler that reports
 * back into this object. Subclasses inherit the enabled flag, which decides whether the response
 * is unpacked from a JsonRoot envelope, and a data field for holding results.
 */
package com.yw.swj.business;

import android.content.Context;
import android.util.Log;

import com.yw.core.LiConnUtil;
import com.yw.http.BaseHttp;
import com.yw.http.HttpAsyncClientHelper;
import com.yw.http.MyRequestParams;
import com.yw.http.ResponseCallback;
import com.yw.swj.R;
import com.yw.swj.utils.ResourceHelper;

/**
 * 通用的http get请求
 */
public abstract class HttpGet extends BaseHttp {

    private String logTag = "HttpGet";
    public Context context;

    /**
     * 数据缓冲
     */
    protected Object data;
    /**
     * 为true时按JsonRoot解析返回数据
     */
    private boolean enabled = true;

    public HttpGet(Context context) {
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


    @Override
    public void submit(String url, MyRequestParams requestParams, ResponseCallback requestCallback) {

        // The callback is stored first, so it is already in place before any early failure return.
        this.requestCallback = requestCallback;
        // A null network type means there is no connection, so the request fails at once and
        // nothing is sent.
        if (LiConnUtil.getNetType(context) == null) {
            onSubmitFailure(ResourceHelper.getString(context, R.string.noNetWork));
            return;
        }
        if (url == null) {
            onSubmitFailure("url == null");
        } else {
            Log.d(logTag, "url:" + url);
            if (requestParams == null) {
                // A null parameter set is replaced, so the two common fields can always be added.
                requestParams = new MyRequestParams();
            }
            requestParams.put("systemId", "1001");
            requestParams.put("deviceId", DeviceInfo.getDeviceId(context));

            Log.d(logTag, "requestParams:" + requestParams);

            try {
                HttpAsyncClientHelper.get(url, requestParams, new GetResponseHandler(this));
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(logTag, "submit Exception：" + e.getMessage());
                // An exception thrown while starting the request is reported as an ordinary
                // failure carrying its message.
                onSubmitFailure(e.getMessage());
            }
        }
    }
}
