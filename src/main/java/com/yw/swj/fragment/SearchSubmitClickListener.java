/*
 * On click, searches with the input's untrimmed text and then hides the keyboard, matching the
 * keyboard search path.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.utils.CallUtils;

class SearchSubmitClickListener implements View.OnClickListener {
    final BaseListFragment fragment;


    SearchSubmitClickListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.search(fragment.searchInput.getText().toString());
        CallUtils.hideKeyboard(fragment.searchInput, fragment.getContext());
    }
}
