/*
 * Reacts to the outcome of a TsjyTask submitted from TsjyActivity. A network success is read as a
 * TsjyResult: a true flag shows a success toast and closes the activity, otherwise a failure toast
 * leaves the form open. A network failure logs and shows the error text, and every path closes the
 * shared LoadingDialog.
 */
package com.yw.swj.activity;

import android.util.Log;

import com.yw.http.ResponseCallback;
import com.yw.swj.model.TsjyResult;
import com.yw.swj.netTask.TsjyTask;
import com.yw.swj.utils.ToastUtil;
import com.yw.swj.view.LoadingDialog;

class TsjyCallback extends ResponseCallback {


    final TsjyActivity activity;
    final TsjyTask task;

    TsjyCallback(TsjyActivity activity, TsjyTask task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void onSuccess() {
        // 提交成功获得提交的数据对象
        TsjyResult result = (TsjyResult) task.getData();
        if (result.isResult()) {
            ToastUtil.showToast(activity.activityContext, "提交成功");
            LoadingDialog.dismiss();
            activity.finish();
        } else {
            ToastUtil.showToast(activity.activityContext, "提交失败");
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onFail(String errorString) {
        Log.e("e", "onfail = " + errorString);
        ToastUtil.showToast(activity.activityContext, errorString);
        LoadingDialog.dismiss();
    }

    @Override
    public void onProgress(long current, long total) {
    }
}
