/*
 * Handles a back-button click. If the host activity's fragment back stack has entries, it pops the
 * top one. Otherwise it finishes the activity.
 */
package com.yw.swj.fragment;

import android.view.View;

class BackButtonListener implements View.OnClickListener {
    final BaseFragment fragment;

    BackButtonListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        } else {
            fragment.getActivity().finish();
        }
    }
}
