/*
 * Keeps a process-wide list of open activities in a lazily created singleton. Activities add and
 * remove themselves, the last one added counts as current, and exit finishes them all.
 */
package com.yw.swj.business;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity，退出时全部关闭
 */
public class AppExitHelper {

    private static AppExitHelper instance;
    private final List<Activity> activities = new ArrayList<Activity>();

    /**
     * Synchronized so that two threads calling it for the first time cannot create two instances.
     */
    public static synchronized AppExitHelper getInstance() {
        if (instance == null) {
            instance = new AppExitHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes only the first matching entry, so an activity added twice stays in the list
        // once.
        activities.remove(activity);
    }

    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭所有Activity
     */
    public void exit(Context context) {
        // Iterates a copy so that removeActivity calls made while finishing cannot change the list
        // being walked.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
