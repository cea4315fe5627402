/*
 * Click listener bound to a LoginActivity for layout taps; its handler accepts the click and runs
 * no code.
 */
package com.yw.swj.activity;

import android.view.View;

/**
 * 布局点击事件
 */
class LoginEmptyClickListener implements View.OnClickListener {



    final LoginActivity activity;

    LoginEmptyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
