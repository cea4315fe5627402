/*
 * Supplies one LeadDetails page per entry of images, so the page count equals the array length;
 * each page gets the whole array plus its own position, and the state pager adapter may drop
 * off-screen page fragments while keeping their saved state.
 */
package com.yw.swj.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.yw.swj.fragment.LeadDetails;

public class LeadViewPagerAdapter extends FragmentStatePagerAdapter {
    int[] images;

    public LeadViewPagerAdapter(FragmentManager fm, int[] images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Fragment getItem(int position) {
        return LeadDetails.newInstance(images, position);
    }
}
