/*
 * Persists the app version string in the private "appInfo" SharedPreferences file, so a value
 * saved by saveAppInfo is what a later loadAppInfo returns.
 */
package com.yw.swj.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.yw.swj.model.AppInfo;

public class AppInfoStore {

    static String logTag = "SharedPreferencesManager";


    public static AppInfo loadAppInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "appInfo", Context.MODE_PRIVATE);

        // A missing key yields an empty version rather than null.
        String version = sharedPreferences.getString("version", "");
        AppInfo appInfo = new AppInfo();
        appInfo.setVersion(version);

        return appInfo;
    }



    public static void saveAppInfo(Context context, AppInfo appInfo) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "appInfo", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("version", appInfo.getVersion());

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }
}
