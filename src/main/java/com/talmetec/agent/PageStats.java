/*
 * Static facade that forwards page lifecycle and error events to one shared PageTracker and writes
 * global flags on AnalyticsConfig, Logger and InternalConfig. onResume with a null context and the
 * name-only page calls with an empty name are logged and go no further.
 */
package com.talmetec.agent;

import app.disk.Logger;

import com.talmetec.agent.internal.InternalConfig;

import android.content.Context;
import android.text.TextUtils;

public class PageStats {
    /**
     * Created at class load and shared by every static call, so all pages report through the same
     * tracker.
     */
    private static final PageTracker tracker = new PageTracker();

    public static void init(Context context){
        tracker.init(context);
    }

    public static void onPause(Context context) {
        tracker.onPause(context);
    }

    public static void onResume(Context context) {
        if (context == null) {
            Logger.log("unexpected null context in onResume");
            return;
        }
        tracker.onResume(context);
    }

    
    public static void onPageStart(Context context,String pageName) {
        tracker.onPageStart(context,pageName);
    }

    public static void onPageStart(String pageName) {
        // Null or empty names never reach the tracker; the overload that takes a Context forwards
        // its name without this check.
        if (!TextUtils.isEmpty(pageName)){
            tracker.onPageStart(pageName);
        }else {
            Logger.log("pageName is null or empty");
        }
    }

    public static void onPageEnd(String pageName) {
        if (!TextUtils.isEmpty(pageName)){
            tracker.onPageEnd(pageName);
        }else {
            Logger.log("pageName is null or empty");
        }
    }

    public static void reportError(Context context, String error) {
        tracker.reportError(context, error);
    }

    public static void setDebugMode(boolean enabled) {
        AnalyticsConfig.debugMode = enabled;
    }

    public static void setReportEnabled(boolean enabled) {
        AnalyticsConfig.reportEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        // Switches the app-side logger and the internal config together so the two log settings
        // stay in step.
        Logger.enabled = enabled;
        InternalConfig.logEnabled = enabled;
    }
}
