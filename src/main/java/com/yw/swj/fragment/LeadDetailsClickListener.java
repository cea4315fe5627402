/*
 * Any click completes the lead flow through the shared LeadViewPager instance; the held
 * LeadDetails is not used.
 */
package com.yw.swj.fragment;

import android.view.View;

class LeadDetailsClickListener implements View.OnClickListener {
    final LeadDetails details;

    LeadDetailsClickListener(LeadDetails d) {
        details = d;
    }

    @Override
    public void onClick(View v) {
        LeadViewPager.getInstance().completeLead();
    }
}
