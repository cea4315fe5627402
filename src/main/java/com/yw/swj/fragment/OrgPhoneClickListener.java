/*
 * Dials one entry of an organisation's phone list when clicked.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.utils.CallUtils;

class OrgPhoneClickListener implements View.OnClickListener {
    final OrgDetailFragment fragment;
    final String[] items;
    final int index;

    OrgPhoneClickListener(OrgDetailFragment f, String[] s, int i) {
        fragment = f;
        items = s;
        index = i;
    }

    @Override
    public void onClick(View v) {
        // Only text before the first '#' is dialled, e.g. "123#Desk" gives "123"; an entry with no
        // '#' is used whole.
        String phone = items[index].split("#")[0];
        CallUtils.call(fragment.getContext(), phone);
    }
}
