/*
 * Parses a calendar response into a list of Cal records, replaces everything stored in the Cal
 * table with that list, and exposes the list through setData. The response object is serialized
 * back to JSON with Gson and read again as CalendarResult.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.yw.swj.business.HttpPost;
import com.yw.swj.db.Cal;
import com.yw.swj.db.CalDao;
import com.yw.swj.db.DbHelper;
import com.yw.swj.model.CalendarResult;

import java.util.List;

/**
 * 描          述: 日历数据获取任务
 */
public class CalendarTask extends HttpPost
{
    public CalendarTask(Context context)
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
            CalendarResult calendarResult = gson.fromJson(gsonStr, CalendarResult.class);
            List<Cal> calList = calendarResult.getDataList();

            //持久化数据
            try
            {
                CalDao dao = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getCalDao();
                // Deletes every stored Cal row before inserting, so the table holds only this
                // download; a response with an empty list leaves the table empty.
                dao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                dao.insertOrReplaceInTx(calList);
                Log.d(logTag, "save Cal Finish");
            }
            catch (Exception e)
            {
                e.printStackTrace();
                setErrorMsg("save Cal Exception：" + e.toString());
            }

            // Runs even when saving failed, so callers still get the parsed list; a save error
            // only sets the error message and analysis still returns true.
            this.setData(calList);

        }
        catch (Exception e)
        {
            e.printStackTrace();
            setErrorMsg("analysis responseBody Exception");
            result = false;
        }

        return result;
    }

    @Override public Object getData()
    {
        return super.getData();
    }
}
