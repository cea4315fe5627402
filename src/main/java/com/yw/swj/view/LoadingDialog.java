/*
 * Single shared spinner dialog that cannot be cancelled: show first dismisses any dialog already
 * open, so at most one is held in the static field, and dismiss clears the field so a repeated
 * dismiss does nothing.
 */
package com.yw.swj.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 提交数据时的等待对话框
 */
public class LoadingDialog {

    static ProgressDialog dialog;

    public static void show(Context context) {
        dismiss();
        dialog = ProgressDialog.show(context, null, "正在提交...", true, false);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
