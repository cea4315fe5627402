/*
 * Parses an update-check response into an UpdateModule and stores it with setData. On failure, the
 * exception text itself becomes the error message and analysis returns false.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.yw.swj.business.HttpGet;
import com.yw.swj.model.UpdateModule;

/**
 * 类    名: UpdateTask
 * 描          述: 检查更新
 */
public class UpdateTask extends HttpGet
{
    /**
     * Log tag holding the runtime class's full name.
     */
    String tag = this.getClass().getName();

    public UpdateTask(Context context)
    {
        super(context);
    }

    @Override
    public boolean analysis(Object response)
    {
        boolean result = true;

        try
        {
            Gson gson = new Gson();

            String gsonStr = gson.toJson(response);

            // Logs the whole response JSON at error level before parsing.
            Log.e(tag, " analysisResult  = " + gsonStr);

            UpdateModule updateInfo = gson.fromJson(gsonStr, UpdateModule.class);

            this.setData(updateInfo);
        }
        catch (Exception e)
        {
            setErrorMsg(e.toString());
            e.printStackTrace();
            result = false;
        }

        return result;
    }
}
