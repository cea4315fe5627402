/*
 * Forwards a tap on the login control to its LoginActivity, which runs validateInputs; the
 * listener keeps no other state.
 */
package com.yw.swj.activity;

import android.view.View;

/**
 * 单击事件
 */
class LoginClickListener implements View.OnClickListener {



    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * 登录点击事件
     */
    @Override
    public void onClick(View v) {
        activity.validateInputs();
    }
}
