/*
 * On click, shows a message dialog on the login fragment's context. It says login and registration
 * are not open yet and that guest access lets the user try other features. A
 * LoginTipDialogListener is attached to it.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.view.dialog.MessageDialog;

class LoginTipClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginTipClickListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        new MessageDialog(fragment.getContext()).setTitleText("提示")
                .setContent("暂未开放登录、注册，可用游客身份体验其他功能")
                .setConfirmText("确定").setIconType(3)
                .setListener(new LoginTipDialogListener(this))
                .show();
    }
}
