/*
 * Runs a search from the soft keyboard. On the search action or an Enter key event, it passes the
 * raw, untrimmed text to the fragment, hides the keyboard and consumes the event. Any other action
 * returns false so default handling continues.
 */
package com.yw.swj.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yw.swj.utils.CallUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final BaseListFragment fragment;

    SearchEditorActionListener(BaseListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // event is null for plain IME actions, so it is checked before its key code is read.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            fragment.search(v.getText().toString());
            CallUtils.hideKeyboard(fragment.searchInput, fragment.getContext());
            return true;
        } else {
            return false;
        }
    }
}
