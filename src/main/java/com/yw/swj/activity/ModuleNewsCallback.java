/*
 * Receives the result of a ModuleNewsTask for MainActivity: on success it stores the task's data
 * as the activity's moduleNewsList and passes that list to the module fragments so they refresh
 * their news flags.
 */
package com.yw.swj.activity;

import com.yw.http.ResponseCallback;
import com.yw.swj.fragment.MainModulesFragment;
import com.yw.swj.netTask.ModuleNewsTask;

import java.util.List;

/**
 * 更新提醒回调监听
 */
class ModuleNewsCallback extends ResponseCallback {



    final MainActivity activity;
    final ModuleNewsTask task;

    ModuleNewsCallback(MainActivity activity, ModuleNewsTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onSuccess() {
        // 获取提醒数据
        activity.moduleNewsList = (List) task.getData();
        // Walks only the first five entries of MainActivity.fragments and casts each to
        // MainModulesFragment, so those slots must hold that type.
        for(int i=0; i<5; i++) {
            ((MainModulesFragment)MainActivity.fragments[i]).refreshNewsFlags(activity.moduleNewsList);
        }
    }

    @Override
    public void onFail(String errorString) {
    }

    @Override
    public void onProgress(long current, long total) {
    }
}
