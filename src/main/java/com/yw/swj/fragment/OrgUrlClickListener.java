/*
 * Opens an organisation's web address by starting an ACTION_VIEW intent from the detail fragment,
 * so the system chooses the app that shows it.
 */
package com.yw.swj.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.yw.swj.db.Org;

class OrgUrlClickListener implements View.OnClickListener {
    final OrgDetailFragment fragment;
    final Org org;

    OrgUrlClickListener(OrgDetailFragment fragment, Org org) {
        this.fragment = fragment;
        this.org = org;
    }

    @Override
    public void onClick(View v) {
        // The url is read at click time, not at construction.
        Uri uri = Uri.parse(org.getOrg_url());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivity(intent);
    }
}
