/*
 * Parses a Mul response and saves its dataList into the Mul table, optionally deleting rows whose
 * Mul_pid equals a given pid first. Callers set that choice with setDeleteParams before the task
 * runs; without it clearFirst is false and pid is 0. Nothing is passed to setData, so results are
 * read from the database.
 */
package com.yw.swj.netTask;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.yw.core.LiDateUtil;
import com.yw.swj.business.HttpPost;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Mul;
import com.yw.swj.db.MulDao;
import com.yw.swj.model.MulResult;

import java.util.List;

/**
 * 描          述: Mul 数据获取任务
 */

public class MulTask extends HttpPost
{
    /**
     * Parent id whose rows are removed when clearFirst is set.
     */
    int pid;
    boolean clearFirst;

    public MulTask(Context context)
    {
        super(context);
    }

    /**
     * Must be called before analysis to take effect; the values stay set for later runs of the
     * same instance.
     */
    public void setDeleteParams(boolean clearFirst, int pid)
    {
        this.clearFirst = clearFirst;
        this.pid = pid;
    }

    @Override public boolean analysis(Object response)
    {
        boolean result = true;

        try
        {
            Gson gson = new Gson();
            String gsonStr = gson.toJson(response);
            MulResult mulResult = gson.fromJson(gsonStr, MulResult.class);


            //保存数据
            try
            {
                Log.d(logTag, "save Mul:" + LiDateUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

                MulDao dao = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getMulDao();

                // Only rows of this pid are removed, so other parents' rows stay; with clearFirst
                // false, new rows are merged by key.
                if (clearFirst)
                {
                    dao.queryBuilder().where(MulDao.Properties.Mul_pid.eq(pid)).buildDelete()
                            .executeDeleteWithoutDetachingEntities();
                }

                List<Mul> mulList = mulResult.getDataList();
                dao.insertOrReplaceInTx(mulList);

                Log.d(logTag, "save Mul Finish:" + LiDateUtil.getCurrentDateTime("yyyy-MM-dd HH:mm:ss"));

            }
            catch (Exception e)
            {
                e.printStackTrace();
                setErrorMsg("save Exception：" + e.toString());
                // A database failure here makes the whole analysis return false, not just log an
                // error.
                result = false;
            }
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
