/*
 * Pulls the dataList array out of a response and stores it as a List<ModuleNews> through setData.
 * The response is serialized with Gson and wrapped in a JSONObject so dataList can be read as a
 * string. Any failure, including a missing dataList key, sets an error message and returns false.
 */
package com.yw.swj.netTask;

import android.content.Context;

import com.google.gson.Gson;
import com.yw.swj.business.HttpPost;
import com.yw.swj.model.ModuleNews;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class ModuleNewsTask extends HttpPost
{
    public ModuleNewsTask(Context context)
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
            JSONObject json = new JSONObject(gsonStr);

            //将json字符串转换为自定义类
            Type type = new ModuleNewsTypeToken(this).getType();
            List<ModuleNews> childs = gson.fromJson(json.getString("dataList"), type);

            this.setData(childs);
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
