/*
 * Turns a tap on a navigation row into a tab switch: the view ID carries the row position, IDs of
 * 4 and above are ignored, the adapter marks the tab selected, and then MainActivity switches to
 * it.
 */
package com.yw.swj.adapter;

import android.view.View;

import com.yw.swj.activity.MainActivity;

class MainTabClickListener implements View.OnClickListener {



    final MainTabAdapter adapter;

    MainTabClickListener(MainTabAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * 点击了哪一个导航栏
     */
    @Override
    public void onClick(View v) {
        // 只处理编号小于4的导航
        if (v.getId() < 4) {
            adapter.setSelectedTab(v.getId());
            // 通知主页切换导航
            MainActivity.getInstance().selectTab(v.getId());
        }
    }
}
