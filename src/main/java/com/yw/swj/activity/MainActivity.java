/*
 * Home screen that holds five tab fragments in one container, with a GridView tab bar. onCreate
 * restores the selected index, builds the tab bar from the configured tab names, adds all five
 * fragments while showing only the selected one, and then requests module news. selectTab switches
 * tabs by hiding all five fragments and showing one in a single transaction. Back must be pressed
 * twice within two seconds to exit. instance and context are static and point at the most recently
 * created activity.
 */
package com.yw.swj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.Toast;

import com.yw.swj.R;
import com.yw.swj.adapter.MainTabAdapter;
import com.yw.swj.business.AppExitHelper;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.fragment.HomePublic;
import com.yw.swj.fragment.LoginFragment;
import com.yw.swj.fragment.MainModulesFragment;
import com.yw.swj.model.MainTab;
import com.yw.swj.model.ModuleNews;
import com.yw.swj.model.Tab;
import com.yw.swj.netTask.ModuleNewsTask;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity {

    private static MainActivity instance;
    GridView tabBar;
    LayoutInflater inflater;
    MainTabAdapter tabAdapter;


    static Context context;
    List<ModuleNews> moduleNewsList;

    /**
     * 各tab对应的Fragments
     */
    public static Fragment[] fragments;

    /**
     * 当前选择的是第几个tab
     */

    int selectedIndex = 2; //默认为第三个

    /**
     * 上次按返回键的时间，在两次返回后退出，每次按返回键记录当前时间。
     */
    long lastBackPressTime;

    public static MainActivity getInstance() {
        return instance;
    }

    private void setupFragments() {
        // Index 2 holds the home fragment, index 4 the login fragment, and the other indexes
        // module fragments built with their own index. Every fragment is added to the same
        // container, so the visible one is chosen by hide/show rather than by replacement.
        fragments = new Fragment[5];

        for (int i = 0; i < 5; i++) {
            if (i == 2) {
                //获得该实例要显示的fragment
                fragments[i] = HomePublic.newInstance("", "");
                addFragment(fragments[i], R.id.fragment_main_rl_Content, false, null);
            } else if (i == 4) {
                fragments[i] = LoginFragment.newInstance("", "");
                addFragment(fragments[i], R.id.fragment_main_rl_Content, false, null);

            } else {

                //获得该实例要显示的Fragment
                fragments[i] = MainModulesFragment.newInstance(i);

                addFragment(fragments[i], R.id.fragment_main_rl_Content, false, null);
            }
        }
        // Hiding all five and showing one in the same transaction leaves exactly one visible,
        // whatever the previous state was.
        getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).hide(fragments[4])
                .show(fragments[selectedIndex]).commit();
    }

    @SuppressWarnings("unchecked")
    private void loadNews() {
        ModuleNewsTask getNewsTask = new ModuleNewsTask(context);
        getNewsTask.submit("http://12366app.tax.sh.gov.cn/phone/news/info", null, new ModuleNewsCallback(this, getNewsTask));
    }

    private void setupTabs() {
        //获取配置的tab信息

        List<Tab> tabs = ConfigManager.getTabs(context);
        List<MainTab> tabNames = new ArrayList<MainTab>();
        tabNames.add(new MainTab(tabs.get(0).getName(), R.mipmap.info_normal, R.mipmap.info_pressed, false));
        tabNames.add(new MainTab(tabs.get(1).getName(), R.mipmap.find_normal, R.mipmap.find_pressed, false));
        // Only the third entry gets true, the same index as the default selectedIndex.
        tabNames.add(new MainTab(tabs.get(2).getName(), R.mipmap.home_normal, R.mipmap.home_pressed, true));
        tabNames.add(new MainTab(tabs.get(3).getName(), R.mipmap.hd_normal, R.mipmap.hd_pressed, false));
        tabNames.add(new MainTab(tabs.get(4).getName(), R.mipmap.gd, R.mipmap.gd, false));

        tabAdapter = new MainTabAdapter(context, inflater, tabNames);
        tabBar.setNumColumns(tabNames.size());
        tabBar.setAdapter(tabAdapter);

    }

    public void selectTab(int idx) {

        // idx must lie between 0 and 4, since it indexes the five-element array.
        selectedIndex = idx;
        getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]).hide(fragments[4])
                .show(fragments[idx]).commit();

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when moduleNewsList has entries; nothing in this class assigns it.
        if (moduleNewsList != null && moduleNewsList.size() > 0) {
            for (int i = 0; i < 5; i++) {
                ((MainModulesFragment) fragments[i]).refreshNewsFlags(moduleNewsList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.logTag = this.getClass().getName();

        if (savedInstanceState != null) {
            selectedIndex = savedInstanceState.getInt("selectIndex");

        }
        setContentView(R.layout.activity_main);
        instance = this;
        context = this;
        inflater = getLayoutInflater();
        tabBar = (GridView) this.findViewById(R.id.fragment_main_gv_tabBar);

        setupTabs();
        setupFragments();
        loadNews();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:

                    // The press exits when it comes less than 2000 ms after the previous one. A
                    // press at t followed by one at t+1500 exits, while one at t+2500 only shows
                    // the hint again and restarts the window.
                    if ((System.currentTimeMillis() - lastBackPressTime) < 2000) {
                        //退出应用程序

                        AppExitHelper appExit = AppExitHelper.getInstance();
                        appExit.exit(MainActivity.context);

                    } else {
                        lastBackPressTime = System.currentTimeMillis();

                        // 提示用户再点一次退出；
                        Toast.makeText(MainActivity.this, "再次点击退出应用程序", Toast.LENGTH_SHORT).show();

                    }

                    break;
                default:
            }

        }
        return false;

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The key "selectIndex" must match the one read in onCreate to restore the tab.
        savedInstanceState.putInt("selectIndex", selectedIndex);
    }
}
