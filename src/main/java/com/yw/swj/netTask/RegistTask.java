package com.yw.swj.netTask;

import android.content.Context;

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
        this.setEnabled(false);
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        return result;
    }
}
