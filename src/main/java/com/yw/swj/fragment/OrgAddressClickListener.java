/*
 * Starts map navigation to an organization's stored latitude, longitude and address, using the
 * detail fragment's context at click time.
 */
package com.yw.swj.fragment;

import android.view.View;

import com.yw.swj.db.Org;
import com.yw.swj.utils.MapNavigationUtil;

class OrgAddressClickListener implements View.OnClickListener {
    final OrgDetailFragment fragment;
    final Org org;

    OrgAddressClickListener(OrgDetailFragment fragment, Org org) {
        this.fragment = fragment;
        this.org = org;
    }

    @Override
    public void onClick(View v) {
        MapNavigationUtil.navigateTo(fragment.getContext(), org.getOrg_latitude(), org.getOrg_longitude(), org.getOrg_address());
    }
}
