/*
 * Handles the optional-update prompt. Confirming installs or downloads the update just as in the
 * forced case, while cancelling skips it and opens the main screen.
 */
package com.yw.swj.business;

import com.yw.swj.model.UpdateModule;
import com.yw.swj.view.dialog.MessageDialogListener;

class UpdateLaterListener implements MessageDialogListener {

    final UpdateCallback callback;

    final UpdateModule module;

    UpdateLaterListener(
            UpdateCallback callback, UpdateModule module) {
        this.callback = callback;
        this.module = module;
    }

    @Override
    public void onConfirm(int actionType) {

        this.callback.manager.installOrDownload(this.module);
    }

    @Override
    public void onCancel(int actionType) {
        // Cancelling continues into the app without updating.
        this.callback.manager.openMainActivity();
    }
}
