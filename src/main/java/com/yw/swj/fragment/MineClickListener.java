/*
 * Click listener holding a Mine reference; its click does nothing.
 */
package com.yw.swj.fragment;

import android.view.View;

class MineClickListener implements View.OnClickListener {
    final Mine mine;

    MineClickListener(Mine m) {mine = m;}

    @Override
    public void onClick(View v) {
    }
}
