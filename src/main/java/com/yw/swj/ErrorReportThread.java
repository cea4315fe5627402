/*
 * Reports a crash away from the failing thread. It builds a text report, sends it through
 * PageStats and shows an exit dialog over AppExitHelper's current activity.
 */
package com.yw.swj;

import android.os.Looper;

import com.talmetec.agent.PageStats;
import com.yw.swj.business.AppExitHelper;
import com.yw.swj.utils.ResourceHelper;
import com.yw.swj.view.dialog.MessageDialog;

class ErrorReportThread extends Thread {
    final CrashHandler handler;

    final Throwable throwable;

    ErrorReportThread(CrashHandler handler, Throwable throwable) {
        super();
        this.handler = handler;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        // Preparing a Looper lets this new thread build and show the dialog, and loop() at the end
        // keeps the thread running to serve it.
        Looper.prepare();
        PageStats.reportError(MyApplication.appContext, MyApplication.buildCrashReport(MyApplication.appContext, throwable));
        MessageDialog dialog = new MessageDialog(AppExitHelper.getInstance().getCurrentActivity());
        dialog.setTitleText("提示").setContent(ResourceHelper.getString(MyApplication.appContext, R.string.app_error_message)).setConfirmText("退出").setIconType(2).setListener(new ErrorDialogListener(this)).show();
        Looper.loop();
    }
}
