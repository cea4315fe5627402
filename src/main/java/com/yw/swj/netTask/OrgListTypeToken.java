/*
 * Captures the List<Org> generic type so Gson builds Org elements; the task field is only held.
 */
package com.yw.swj.netTask;

import com.google.gson.reflect.TypeToken;
import com.yw.swj.db.Org;

import java.util.List;

/**
 * 类    名: OrgListTypeToken
 * 描          述: 辅助转换类
 */
class OrgListTypeToken extends TypeToken<List<Org>>
{
    final OrgTask task;

    OrgListTypeToken(OrgTask task)
    {
        this.task = task;
    }
}
