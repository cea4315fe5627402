/*
 * Parses a Tsjy response into a TsjyResult and stores it with setData; any failure sets an error
 * message and returns false.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.yw.swj.business.HttpPost;
import com.yw.swj.model.TsjyResult;

/**
 * 描          述: Tsjy 数据获取任务
 */

public class TsjyTask extends HttpPost
{
    /**
     * Log tag holding this class's full name.
     */
    String tag = TsjyTask.class.getName();

    public TsjyTask(Context context)
    {
        super(context);
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        try
        {
            Gson gson = new Gson();

            String gsonStr = gson.toJson(response);

            // Logs the whole re-serialized response at error level, including every field it
            // carries.
            Log.e(tag, "str date = " + gsonStr);

            TsjyResult tsjyResult = gson.fromJson(gsonStr, TsjyResult.class);

            this.setData(tsjyResult);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            setErrorMsg("analysis responseBody Exception");
            result = false;
        }

        return result;
    }
}
