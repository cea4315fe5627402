/*
 * Holds process-wide device data in static fields: a lazily computed device identifier, a lazily
 * created User, and a check of the debuggable flag. The identifier is computed once and then
 * reused by every GET and POST request that adds a deviceId parameter.
 */
package com.yw.swj.business;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.yw.swj.model.User;
import com.yw.swj.utils.Md5Util;

public class DeviceInfo {

    public static String deviceId;// 设备唯一标识

    static User user;

    public static String getDeviceId(Context context) {
        // The id is recomputed whenever the cached value is null or empty, so an empty result is
        // tried again on the next call.
        if (deviceId == null || deviceId.isEmpty()) {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String deviceIdString = telephonyManager.getDeviceId();
            WifiManager wifiManager = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String macAddress = wifiInfo.getMacAddress();
            // Joins the telephony device id and the Wi-Fi MAC address. If either is null, Java
            // string concatenation inserts the text "null".
            String temp = deviceIdString + macAddress;

            Md5Util md5Util = new Md5Util();
            // The MD5 of the combined string becomes the cached identifier.
            deviceId = md5Util.md5(temp);
        }
        return deviceId;
    }

    public static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;

        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            debuggable = (0 != (pi.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        }

        return debuggable;
    }

    public static User getUser(Context context) {
        if (user == null) {
            // The User is created once on the first call and then shared; the context argument is
            // not used.
            user = new User();
        }
        return user;
    }
}
