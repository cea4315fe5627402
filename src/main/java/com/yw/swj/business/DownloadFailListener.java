/*
 * Handles the download-failed dialog for a forced update. Confirming retries the same module's
 * download, and cancelling exits the app, so a forced update never continues without installing.
 */
package com.yw.swj.business;

import com.yw.swj.model.UpdateModule;
import com.yw.swj.view.dialog.MessageDialogListener;

class DownloadFailListener implements MessageDialogListener {

    final UpdateManager manager;
    final UpdateModule module;

    DownloadFailListener(UpdateManager manager,
                         UpdateModule module) {
        this.manager = manager;
        this.module = module;
    }

    @Override
    public void onConfirm(int actionType) {

        this.manager.downloadUpdate(this.module);

    }

    @Override
    public void onCancel(int actionType) {
        // Cancelling closes the whole app through AppExitHelper.
        AppExitHelper.getInstance().exit(this.manager.context);
    }
}
