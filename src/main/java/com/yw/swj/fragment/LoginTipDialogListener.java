/*
 * Listener for the login tip dialog; confirm and cancel both do nothing, whatever button index
 * arrives.
 */
package com.yw.swj.fragment;

import com.yw.swj.view.dialog.MessageDialogListener;

class LoginTipDialogListener implements MessageDialogListener {
    final LoginTipClickListener listener;

    LoginTipDialogListener(LoginTipClickListener l) {
        listener = l;
    }

    @Override
    public void onConfirm(int which) {}

    @Override
    public void onCancel(int which) {}
}
