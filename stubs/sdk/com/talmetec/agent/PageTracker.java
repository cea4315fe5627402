// Stand-in for the analytics SDK's page tracker: times pages in memory and logs; it sends nothing anywhere.
package com.talmetec.agent;

import android.content.Context;

import app.disk.Logger;

import java.util.HashMap;
import java.util.Map;

public class PageTracker {
    private final Map<String, Long> pageStarts = new HashMap<String, Long>();

    public void init(Context context) {
        Logger.log("init " + context.getPackageName());
    }

    public void onResume(Context context) {
        Logger.log("resume " + context.getClass().getSimpleName());
    }

    public void onPause(Context context) {
        Logger.log("pause " + context.getClass().getSimpleName());
    }

    public void onPageStart(Context context, String pageName) {
        onPageStart(pageName);
    }

    public void onPageStart(String pageName) {
        pageStarts.put(pageName, System.currentTimeMillis());
        Logger.log("page start " + pageName);
    }

    public void onPageEnd(String pageName) {
        Long start = pageStarts.remove(pageName);
        Logger.log("page end " + pageName + (start == null ? "" : " after " + (System.currentTimeMillis() - start) + " ms"));
    }

    public void reportError(Context context, String error) {
        Logger.log((AnalyticsConfig.reportEnabled ? "error report (not sent by the stand-in): " : "error report off: ") + error);
    }
}
