/*
 * Receives the result of the version check started by UpdateManager.checkUpdate and picks the next
 * step from the returned update tag. A forced update shows a dialog whose cancel exits the app. An
 * optional update shows a dialog whose cancel continues into the app. Any other tag, or a failed
 * check, goes straight to the main screen. Confirming either dialog hands the module to
 * installOrDownload.
 */
package com.yw.swj.business;

import android.util.Log;

import com.yw.http.ResponseCallback;
import com.yw.swj.R;
import com.yw.swj.model.UpdateModule;
import com.yw.swj.netTask.UpdateTask;
import com.yw.swj.utils.ResourceHelper;
import com.yw.swj.view.dialog.MessageDialog;

class UpdateCallback extends ResponseCallback {

    final UpdateManager manager;
    final UpdateTask task;

    UpdateCallback(UpdateManager manager, UpdateTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onFail(String errorMsg) {
        // A failed check is only logged and then startup continues.
        Log.i(manager.className, "errorMsg:" + errorMsg);
        this.manager.openMainActivity();
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {

    }

    @Override
    public void onSuccess() {
        // After success the task holds the parsed result, which the cast requires to be an
        // UpdateModule.
        UpdateModule updateModule = (UpdateModule) task.getData();
        // Tags follow UpdateTags, with 1 meaning forced and 2 meaning optional. For example, a tag
        // of 0 falls through to the final branch and opens the main screen.
        if (updateModule.getUpdateTag() == this.manager.forceTag) {
            new MessageDialog(this.manager.context)
                    .setTitleText("软件有新版本")
                    .setContent(updateModule.getUpdateContent())
                    .setConfirmText(ResourceHelper.getString(this.manager.context, R.string.appUpdate))
                    .setCancelText(ResourceHelper.getString(this.manager.context, R.string.uploadExit))
                    .setIconType(3)
                    .setListener(new UpdateConfirmListener(this, updateModule))
                    .show();
        } else if (updateModule.getUpdateTag() == this.manager.optionalTag) {
            // Same dialog text as the forced case, but the cancel button offers a plain cancel
            // instead of exit.
            new MessageDialog(this.manager.context)
                    .setTitleText("软件有新版本")
                    .setContent(updateModule.getUpdateContent())
                    .setConfirmText(ResourceHelper.getString(this.manager.context, R.string.appUpdate))
                    .setCancelText(ResourceHelper.getString(this.manager.context, R.string.cancle))
                    .setIconType(3)
                    .setListener(new UpdateLaterListener(this, updateModule))
                    .show();
        } else {
            this.manager.openMainActivity();
        }
    }
}
