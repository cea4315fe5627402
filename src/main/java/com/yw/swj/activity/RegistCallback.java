/*
 * Handles the registration request started by RegistClickListener through the progress dialog that
 * listener stored on its RegistActivity. Progress events move the dialog, success closes it and
 * lets the RegistTask process the reply, and failure closes it and shows the error text as a
 * toast.
 */
package com.yw.swj.activity;

import android.util.Log;

import com.yw.http.ResponseCallback;
import com.yw.swj.netTask.RegistTask;
import com.yw.swj.utils.ToastUtil;

class RegistCallback extends ResponseCallback {


    final RegistClickListener parent; final RegistTask task;

    RegistCallback(RegistClickListener parent, RegistTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onSuccess() {
        Log.e(parent.activity.tag, "onSuccess");
        parent.activity.progressDialog.dismiss();
        // The dialog is dismissed before the task handles the reply, so result handling runs with
        // no dialog on screen.
        task.handleResult();  // 处理网络返回的参数
    }

    @Override
    public void onFail(String errorString) {
        parent.activity.progressDialog.dismiss();
        Log.e(parent.activity.tag, "onFail");
        Log.e(parent.activity.tag, errorString);
        ToastUtil.showToast(parent.activity.activityContext, errorString);
    }

    @Override
    public void onProgress(long current, long total) {
        parent.activity.progressDialog.updateProgress(current, total);
        Log.e(parent.activity.tag, "onProgress");
    }
}
