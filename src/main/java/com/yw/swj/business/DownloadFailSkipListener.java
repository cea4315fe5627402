/*
 * Handles the download-failed dialog for an optional update. Confirming retries the same module's
 * download, and cancelling skips the update and opens the main screen.
 */
package com.yw.swj.business;

import com.yw.swj.model.UpdateModule;
import com.yw.swj.view.dialog.MessageDialogListener;

class DownloadFailSkipListener implements MessageDialogListener {

    final UpdateManager manager;
    final UpdateModule module;

    DownloadFailSkipListener(
            UpdateManager manager, UpdateModule module) {
        this.manager = manager;
        this.module = module;
    }

    @Override
    public void onConfirm(int actionType) {

        this.manager.downloadUpdate(this.module);
    }

    @Override
    public void onCancel(int actionType) {
        // Unlike the forced case, cancelling here continues into the app.
        manager.openMainActivity();
    }
}
