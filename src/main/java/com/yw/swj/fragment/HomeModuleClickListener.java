/*
 * Maps a click on one of the home screen's four tiles to a module and opens it. The clicked view's
 * id is compared with each tile's id in turn, and tiles one to four pick modules 0 to 3.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.model.Module;

class HomeModuleClickListener implements View.OnClickListener {
    final HomePublic home;

    HomeModuleClickListener(HomePublic fragment) {
        home = fragment;
    }

    @Override
    public void onClick(View v) {
        // Stays null when the view matches no tile, and openModule then gets null.
        Module module = null;
        if (home.tileOne.getId()==v.getId()) {
            module = home.modules.get(0);
        } else if (home.tileTwo.getId()==v.getId()) {
            module = home.modules.get(1);
        } else if (home.tileThree.getId()==v.getId()) {
            module = home.modules.get(2);
        } else if (home.tileFour.getId()==v.getId()) {
            module = home.modules.get(3);
        }
        home.openModule(module);
    }
}
