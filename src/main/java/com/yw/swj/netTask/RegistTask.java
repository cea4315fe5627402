/*
 * Registration request whose analysis always succeeds; handleResult then reads the raw response
 * bytes as text and stores that string as the data.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.yw.swj.business.HttpPost;

/**
 * 类    名: RegistTask
 * 描          述: 注册
 */
public class RegistTask extends HttpPost
{
    String tag = "RegistTask";

    public RegistTask(Context context)
    {
        super(context);
        // Starts disabled; the flag is defined in HttpPost.
        this.setEnabled(false);
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        return result;
    }

    /**
     * 处理网络返回的数据：注册结果原文
     */
    public void handleResult()
    {
        // The response body must be a byte[]; it is decoded with the platform default charset.
        setData(new String((byte[]) getResponseBody()));
        Log.d(tag, "result:" + getData());
    }
}
