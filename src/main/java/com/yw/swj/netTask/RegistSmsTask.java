/*
 * SMS verification task for registration whose analysis accepts any response and stores nothing.
 */
package com.yw.swj.netTask;

import com.yw.swj.business.HttpPost;

/**
 * 类    名: RegistSmsTask
 * 描          述: 注册手机短验证
 */
public class RegistSmsTask extends HttpPost
{
    protected RegistSmsTask()
    {
        super(null);
    }

    @Override
    public boolean analysis(Object response)
    {

        return true;
    }
}
