/*
 * Starts a registration request when tapped: reads the tax-ID and password fields into request
 * parameters, shows a new progress dialog and submits a RegistTask whose RegistCallback later
 * updates and closes that dialog.
 */
package com.yw.swj.activity;

import android.view.View;
import android.widget.EditText;

import com.yw.http.MyRequestParams;
import com.yw.swj.netTask.RegistTask;
import com.yw.swj.view.DownloadProgressDialog;

/**
 * 注册单击事件
 */
class RegistClickListener implements View.OnClickListener {
    final RegistActivity activity;
    final EditText taxIdInput;
    final EditText passwordInput;


    RegistClickListener(RegistActivity activity, EditText taxIdInput, EditText passwordInput) {
        this.activity = activity;

        this.taxIdInput = taxIdInput;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        RegistTask task = new RegistTask(activity.activityContext);

        // Stored on the activity before submit because RegistCallback reaches it through
        // parent.activity.progressDialog; each tap replaces the previous dialog object.
        activity.progressDialog = new DownloadProgressDialog();
        MyRequestParams params = new MyRequestParams();
        params.put("nsrsbm", taxIdInput.getText().toString());
        params.put("psw", passwordInput.getText().toString());

        activity.progressDialog.show(activity.activityContext); // 正在提交信息
        // 外网地址
        String url = "http://blog.example/article/details/8459759";

        task.submit(url, params, new RegistCallback(this, task));
    }
}
