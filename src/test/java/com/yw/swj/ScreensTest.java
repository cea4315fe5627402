package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import com.yw.swj.activity.ModuleActivity;
import com.yw.swj.business.ConfigManager;
import com.yw.swj.fragment.BuildingFragment;
import com.yw.swj.model.Module;
import com.yw.swj.model.Tab;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class ScreensTest extends AppTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        ActivityInfo[] activities = device.app.getPackageManager()
                .getPackageInfo(device.app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        assertEquals(13, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = device.start(new Intent().setClassName(info.packageName, info.name)
                    .putExtra("title", "标题").putExtra("url", "http://12366app.tax.sh.gov.cn/phone/page/wsbs.html"), -1);
            device.settle();
            assertFalse(info.name, activity.isDestroyed());
            device.close();
        }
    }

    @Test
    public void moduleActivityOpensEveryKindTheConfigNames() {
        Activity main = device.launch();
        Set<String> kinds = new HashSet<>();
        for (Tab tab : ConfigManager.getTabs(device.app)) {
            for (Module module : tab.getModules()) {
                if ("yhs znj gs tsjy zxzx".contains(module.getOpenWith())) {
                    continue;
                }
                kinds.add(module.getOpenWith());
                ModuleActivity.startModule(main, module.getOpenWith(), module.getName(), module.getUrl(),
                        module.getKeyId(), module.getType());
                device.settle();
                FragmentActivity activity = (FragmentActivity) device.top();
                assertTrue(activity instanceof ModuleActivity);
                assertEquals(module.getOpenWith().equals("map"), activity.getSupportFragmentManager()
                        .findFragmentById(R.id.activity_module_rl_Content) instanceof BuildingFragment);
                device.back();
            }
        }
        assertEquals(11, kinds.size());
    }
}
