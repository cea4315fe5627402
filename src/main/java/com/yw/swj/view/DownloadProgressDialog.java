/*
 * Horizontal progress dialog on a 0 to 100 scale that cannot be cancelled by the user; show
 * creates a new dialog each time, and updateProgress and dismiss do nothing until show has run.
 */
package com.yw.swj.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 显示下载、提交进度的对话框
 */
public class DownloadProgressDialog {

    ProgressDialog dialog;

    public void show(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage("请稍候...");
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void updateProgress(long current, long total) {
        if (dialog != null && total > 0) {
            // Converts counts to a percentage, so 512 of 2048 gives 25; a total of zero or less is
            // skipped to avoid dividing by zero, and the product stays a long until the int cast.
            dialog.setProgress((int) (current * 100 / total));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
