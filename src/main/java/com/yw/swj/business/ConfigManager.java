/*
 * Loads tab configuration from the configJson.json asset and filters each tab's modules by user
 * role. The parsed tabs are kept in a static field. getModules fills that field on first use, and
 * every getTabs call reads the asset again and replaces the cached list.
 */
package com.yw.swj.business;

import android.content.Context;

import com.google.gson.Gson;
import com.yw.swj.model.Config;
import com.yw.swj.model.Module;
import com.yw.swj.model.Tab;
import com.yw.swj.utils.AssetLoader;

import java.util.ArrayList;
import java.util.List;

public class ConfigManager {

    static List<Tab> tabs;

    /**
     * @param tabIndex 子模块权限对应的顶级标签的索引
     */
    public static List<Module> getModules(Context context, int tabIndex, String userRole) {

        if (tabs == null) {
            tabs = getTabs(context);
        }

        List<Module> modules = new ArrayList<Module>();
        // tabIndex must be a valid index into the tab list, or List.get throws.
        List<Module> allModules = tabs.get(tabIndex).getModules();

        for (Module module : allModules) {
            // A module is kept only when its getUserRole() contains the given role, and the tab's
            // order is preserved.
            if (module.getUserRole().contains(userRole)) {
                modules.add(module);
            }
        }

        return modules;
    }

    public static List<Tab> getTabs(Context context) {

        String jsonString = AssetLoader.readAssetText(context, "configJson.json");
        Gson gson = new Gson();

        Config config = gson.fromJson(jsonString, Config.class);
        tabs = config.getTabs();
        return tabs;
    }
}
