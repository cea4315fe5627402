/*
 * Parses a news response, updates the stored News rows of one subdirectory, and hands the whole
 * NewsResult to setData. Only a JSON syntax error returns false; a database failure sets an error
 * message but analysis still returns true with the data set. With clearFirst on, stored rows of
 * the subdirectory can be cleared and the first item's publish date is recorded for its child id.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.yw.core.LiDateUtil;
import com.yw.swj.business.HttpPost;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.News;
import com.yw.swj.db.NewsDao;
import com.yw.swj.model.NewsResult;

/**
 * 描          述: 新闻数据获取任务
 */

public class NewsTask extends HttpPost
{
    /**
     * Subdirectory whose rows are deleted when clearing applies.
     */
    int subdirectories;
    boolean clearFirst;

    public NewsTask(Context context)
    {
        super(context);
        logTag = this.getClass().getName();
    }

    /**
     * Call before running; clearFirst and subdirectories stay set for later runs of the same
     * instance.
     */
    public void setDeleteParams(boolean clearFirst, int subdirectories)
    {
        this.clearFirst = clearFirst;
        this.subdirectories = subdirectories;
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        Gson gson = new Gson();
        String gsonStr = gson.toJson(response);
        NewsResult newsResult;

        try
        {
            // Only JsonSyntaxException is caught here; other runtime exceptions thrown while
            // parsing leave this method.
            newsResult = gson.fromJson(gsonStr, NewsResult.class);
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
            setErrorMsg("analysis responseBody Exception");
            return false;
        }

        //保存数据
        try
        {
            Log.d(logTag, "saveNews:" + LiDateUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));
            NewsDao dao = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getNewsDao();

            //清除原有数据
            if (clearFirst)
            {
                // Old rows are deleted when moreData equals 1 or the list is empty; e.g. moreData
                // 0 with 20 items keeps existing rows and merges the new ones by key.
                if (newsResult.getMoreData() == 1 || newsResult.getDataList().size() == 0)
                {
                    dao.queryBuilder().where(NewsDao.Properties.Subdirectories.eq(this.subdirectories))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }

                if (newsResult.getDataList().size() > 0)
                {
                    // Uses the first item's subdirectories and publish date, so which date is
                    // saved depends on the order the server sends.
                    News news = newsResult.getDataList().get(0);
                    DbHelper.saveMulTimeByChildID(news.getSubdirectories(), news.getPublish_date());
                }
            }

            dao.insertOrReplaceInTx(newsResult.getDataList());
            // Rows in updateList are written too, replacing stored rows with the same key.
            dao.insertOrReplaceInTx(newsResult.getUpdateList());

            Log.d(logTag, "saveNews Finish:" + LiDateUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

        }
        catch (Exception e)
        {
            e.printStackTrace();
            setErrorMsg("save Exception：" + e.toString());
        }

        // Set even if saving failed, so callers still get the parsed result, including moreData.
        this.setData(newsResult);

        return result;
    }
}
