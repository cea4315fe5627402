/*
 * Login request task whose analysis accepts any response and stores no data.
 */
package com.yw.swj.netTask;

import com.yw.swj.business.HttpGet;

/**
 * 描          述: 登录任务
 */
public class LoginTask extends HttpGet
{

    protected LoginTask()
    {
        super(null);
    }

    @Override
    public boolean analysis(Object response)
    {
        return true;
    }
}
