/*
 * Receives the dialog's code when cancel or confirm is clicked.
 */
package com.yw.swj.view.dialog;

public interface MessageDialogListener {
    /**
     * 点击取消
     */
    void onCancel(int code);

    /**
     * 点击确定
     */
    void onConfirm(int code);


}
