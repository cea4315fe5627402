/*
 * Opens the dialer prefilled with a fixed service number when tapped; ACTION_DIAL only fills in
 * the number, and the user still places the call.
 */
package com.yw.swj.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 咨询操作电话
 */
class ZxzxCallClickListener implements View.OnClickListener {


    final ZxzxActivity activity;

    ZxzxCallClickListener(ZxzxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:12366")));
    }
}
