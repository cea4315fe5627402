/*
 * Parses a news search response into a List<News> and hands it to setData without touching the
 * database, so search results never change stored news. Any failure, including a null parsed
 * result, sets an error message and returns false.
 */
package com.yw.swj.netTask;

import android.content.Context;

import com.google.gson.Gson;
import com.yw.swj.business.HttpPost;
import com.yw.swj.db.News;
import com.yw.swj.model.NewsResult;

import java.util.List;

/**
 * 类    名: NewsSearchTask
 * 描          述: 新闻搜索任务
 */
public class NewsSearchTask extends HttpPost
{
    public NewsSearchTask(Context context)
    {
        super(context);
        // Replaces the inherited log tag with this class's full name.
        logTag = this.getClass().getName();
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        try
        {
            Gson gson = new Gson();

            String gsonStr = gson.toJson(response);
            NewsResult newsResult = gson.fromJson(gsonStr, NewsResult.class);
            List<News> newsList = newsResult.getDataList();

            this.setData(newsList);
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
