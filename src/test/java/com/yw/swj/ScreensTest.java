/*
 * Starts every activity in the manifest with title and url extras and checks that none is
 * destroyed at once. It then opens every module of the first four tabs from ConfigManager and
 * checks the screen shown. SCREENS maps a module's openWith value to the expected class. A module
 * whose user role is "1" expects LoginActivity, and an openWith value not in SCREENS expects
 * BuildingFragment.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import com.yw.swj.activity.GsActivity;
import com.yw.swj.activity.LoginActivity;
import com.yw.swj.activity.MainActivity;
import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.activity.TsjyActivity;
import com.yw.swj.activity.YhsActivity;
import com.yw.swj.activity.ZnjActivity;
import com.yw.swj.activity.ZxzxActivity;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.fragment.BuildingFragment;
import com.yw.swj.fragment.CalendarFragment;
import com.yw.swj.fragment.MainModulesFragment;
import com.yw.swj.fragment.MulListFragment;
import com.yw.swj.fragment.MulSearchListFragment;
import com.yw.swj.fragment.NewsListFragment;
import com.yw.swj.fragment.NewsSearchListFragment;
import com.yw.swj.fragment.OrgListFragment;
import com.yw.swj.fragment.OrgSearchListFragment;
import com.yw.swj.fragment.WebFragment;
import com.yw.swj.model.Module;
import com.yw.swj.model.Tab;

import org.junit.Test;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScreensTest extends AppTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        ActivityInfo[] activities = device.app.getPackageManager()
                .getPackageInfo(device.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Adding or removing an activity in the manifest makes this count fail.
        assertEquals(13, activities.length);
        for (ActivityInfo info : activities) {
            // Every activity gets both extras, whichever of them it reads.
            Activity activity = device.start(new Intent().setClassName(info.packageName, info.name)
                    .putExtra("title", "标题").putExtra("url", "http://12366app.tax.sh.gov.cn/phone/page/wsbs.html"), -1);
            device.settle();
            assertFalse(info.name, activity.isDestroyed());
            // Each activity is closed before the next starts, so the activities do not pile up.
            device.close();
        }
    }

    /**
     * Both web and web_survey map to WebFragment, so the 14 keys name 13 classes.
     */
    static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("yhs", YhsActivity.class);
        SCREENS.put("znj", ZnjActivity.class);
        SCREENS.put("gs", GsActivity.class);
        SCREENS.put("tsjy", TsjyActivity.class);
        SCREENS.put("zxzx", ZxzxActivity.class);
        SCREENS.put("newsList", NewsListFragment.class);
        SCREENS.put("mulList", MulListFragment.class);
        SCREENS.put("web", WebFragment.class);
        SCREENS.put("calendar", CalendarFragment.class);
        SCREENS.put("orgList", OrgListFragment.class);
        SCREENS.put("newsSearch", NewsSearchListFragment.class);
        SCREENS.put("orgSearch", OrgSearchListFragment.class);
        SCREENS.put("mulSearch", MulSearchListFragment.class);
        SCREENS.put("web_survey", WebFragment.class);
    }

    @Test
    public void everyModuleOfTheConfigOpensItsScreen() {
        openMain();
        Set<String> kinds = new HashSet<>();
        List<Tab> tabs = ConfigManager.getTabs(device.app);
        for (int i = 0; i < 4; i++) {
            for (Module module : tabs.get(i).getModules()) {
                kinds.add(module.getOpenWith());
                ((MainModulesFragment) MainActivity.fragments[i]).openModule(module);
                device.settle();
                Activity screen = device.top();
                // For a ModuleActivity the screen is the fragment in its content area. Any other
                // activity is the screen itself.
                Object shown = screen instanceof ModuleActivity ? ((ModuleActivity) screen).getSupportFragmentManager()
                        .findFragmentById(R.id.activity_module_rl_Content) : screen;
                // The role check comes first, so a login-only module expects LoginActivity
                // whatever its openWith.
                Class<?> expected = module.getUserRole().equals("1") ? LoginActivity.class
                        : SCREENS.containsKey(module.getOpenWith()) ? SCREENS.get(module.getOpenWith()) : BuildingFragment.class;
                assertEquals(module.getName(), expected, shown.getClass());
                device.back();
            }
        }
        // There are 15 distinct openWith values against 14 keys in SCREENS, so at least one value
        // has no entry.
        assertEquals(15, kinds.size());
        // Every back press returned to the main screen.
        assertTrue(device.top() instanceof MainActivity);
    }
}
