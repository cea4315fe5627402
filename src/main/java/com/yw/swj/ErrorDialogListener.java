/*
 * Reacts to the crash dialog's buttons: confirm exits the app through AppExitHelper with the
 * application context, while cancel does nothing.
 */
package com.yw.swj;

import com.yw.swj.business.AppExitHelper;
import com.yw.swj.view.dialog.MessageDialogListener;

class ErrorDialogListener implements MessageDialogListener {
    final ErrorReportThread thread;

    ErrorDialogListener(ErrorReportThread thread) {
        this.thread = thread;
    }

    @Override
    public void onConfirm(int id) {
        AppExitHelper.getInstance().exit(MyApplication.appContext);
    }

    @Override
    public void onCancel(int id) {

    }
}
