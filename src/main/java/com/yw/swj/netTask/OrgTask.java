/*
 * Reads the dataList array out of an org response, parses it as List<Org>, and saves it to the Org
 * table, optionally deleting rows of one subdirectory first. Callers choose that with
 * setDeleteParams before running. No data is set on the task, so readers query the database; both
 * a JSON error and a database error return false.
 */
package com.yw.swj.netTask;

import android.content.Context;

import com.google.gson.Gson;
import com.yw.swj.business.HttpPost;
import com.yw.swj.db.DbHelper;
import com.yw.swj.db.Org;
import com.yw.swj.db.OrgDao;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描          述: 组织信息
 */

public class OrgTask extends HttpPost
{
    int subdirectories;
    boolean clearFirst;

    public OrgTask(Context context)
    {
        super(context);
    }

    /**
     * Call before running; the values stay set for later runs of the same instance.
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
        List<Org> mOrgList;
        JSONObject json;

        try
        {
            json = new JSONObject(gsonStr);
            Type type = new OrgListTypeToken(this).getType();
            // getString throws JSONException when dataList is missing, which returns false below;
            // exceptions thrown by Gson are not caught by that block.
            mOrgList = gson.fromJson(json.getString("dataList"), type);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            setErrorMsg("analysis responseBody Exception");
            return false;
        }

        //保存数据
        try
        {
            OrgDao dao = DbHelper.getSession(DbHelper.getSQLiteDatabase()).getOrgDao();

            //清除原有数据
            if (clearFirst)
            {
                // Deletion is limited to this subdirectory so other groups keep their rows.
                dao.queryBuilder().where(OrgDao.Properties.Subdirectories.eq(this.subdirectories))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
            }

            dao.insertOrReplaceInTx(mOrgList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            setErrorMsg("save Exception：" + e.toString());
            result = false;
        }

        return result;
    }
}
