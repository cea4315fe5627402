/*
 * Turns a Throwable into a user-facing message by matching substrings of its toString against
 * known network error names, then reports the throwable through PageStats before returning. The
 * checks run in order and the first match wins; anything unmatched gets the unknown-error text.
 */
package com.yw.swj.utils;

import android.content.Context;

import com.talmetec.agent.PageStats;
import com.yw.swj.MyApplication;
import com.yw.swj.R;

/**
 * 描          述: 错误信息工具类，将异常转换为提示文字
 */
public class ErrorMessageUtil extends Exception
{
    public static String getErrorMessage(Context context, Throwable throwable)
    {

        String err = throwable.toString();
        // Order matters: "java.net.ConnectException: Connection refused" matches ConnectException
        // first, so the refused text is shown only when no earlier name appears.
        if (err.contains("UnknownHostException"))
        {
            err = ResourceHelper.getString(context, R.string.unknownHostException);
        }
        else if (err.contains("ConnectException"))
        {
            err = ResourceHelper.getString(context, R.string.connectException);
        }
        else if (err.contains("SocketTimeoutException"))
        {
            err = ResourceHelper.getString(context, R.string.socketTimeOutException);
        }
        else if (err.contains("ConnectTimeoutException"))
        {
            err = ResourceHelper.getString(context, R.string.connectTimeOutException);
        }
        else if (err.contains("refused"))
        {
            err = ResourceHelper.getString(context, R.string.refused);
        }
        else if (err.contains("NoHttpResponseException"))
        {
            err = ResourceHelper.getString(context, R.string.noHttpResponseException);
        }
        else if (err.contains("Not Found"))
        {
            err = ResourceHelper.getString(context, R.string.notFound);
        }
        else
        {
            err = ResourceHelper.getString(context, R.string.unknownException);
        }

        //上报异常统计
        PageStats.reportError(context, MyApplication.buildCrashReport(context, throwable));

        return err;
    }
}
