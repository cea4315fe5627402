/*
 * Captures the List<ModuleNews> generic type for Gson; the stored task is only held.
 */
package com.yw.swj.netTask;

import com.google.gson.reflect.TypeToken;
import com.yw.swj.model.ModuleNews;

import java.util.List;

/**
 * 类    名: ModuleNewsTypeToken
 * 描          述: 辅助转换
 */
class ModuleNewsTypeToken extends TypeToken<List<ModuleNews>>
{
    final ModuleNewsTask task;

    ModuleNewsTypeToken(ModuleNewsTask task)
    {
        this.task = task;
    }
}
