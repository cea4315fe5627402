/*
 * Click listener for the login fragment whose click does nothing.
 */
package com.yw.swj.fragment;

import android.view.View;

class LoginEmptyClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginEmptyClickListener(LoginFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
    }
}
