/*
 * Launch screen that chooses between showing lead pages and checking for updates. onCreate
 * compares the version stored in AppInfo with the installed version name. If they differ, it hides
 * the loading layout and shows a pager of three lead images; otherwise it starts the update check
 * at once. The static showLoading later shows the loading layout again and starts the check, using
 * the static references that onCreate stored, so it must not run before onCreate.
 */
package com.yw.swj.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmetec.agent.PageStats;
import com.yw.core.LiPackageUtil;
import com.yw.swj.R;
import com.yw.swj.business.AppInfoStore;
import com.yw.swj.business.UpdateManager;
import com.yw.swj.fragment.LeadViewPager;
import com.yw.swj.model.AppInfo;

public class LoadingActivity extends BaseFragmentActivity {
    /**
     * Both statics are set in onCreate and read by showLoading.
     */
    static LoadingActivity instance;
    static RelativeLayout loadingLayout;
    RelativeLayout contentLayout;
    public static void showLoading() {

        loadingLayout.setVisibility(View.VISIBLE);
        new UpdateManager(instance).checkUpdate();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        instance = this;
        contentLayout=(RelativeLayout) this.findViewById(R.id.fragment_main_rl_Content);
        loadingLayout=(RelativeLayout) this.findViewById(R.id.fragment_main_rl_Loading);

        //本地保存的版本与当前apk版本不同时显示引导页，否则检测更新

        AppInfo appInfo = AppInfoStore.loadAppInfo(this);
        String oldVersion = appInfo.getVersion();
        String version = LiPackageUtil.getVersionName(this);

        // A first install or an upgrade makes the versions differ, so the lead pages are shown
        // instead of the update check.
        if (!oldVersion.equals(version)) {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            int[] img = new int[]{R.mipmap.lead1, R.mipmap.lead2, R.mipmap.lead3};

            addFragment(LeadViewPager.getOrCreate(img), R.id.fragment_main_rl_Content, true, null);

        } else {
            //检测更新
            new UpdateManager(this).checkUpdate();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The branch is empty and super is not called, so no key is handled here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {

        }
        return false;

    }

    @Override
    protected void onPause() {
        super.onPause();
        PageStats.onPageEnd(this.getPageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStats.onPageStart(this.getPageName());
    }
}
