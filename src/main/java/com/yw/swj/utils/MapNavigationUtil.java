/*
 * Opens an external map app to show an address. If that app's package is installed, it either
 * looks up the address text or shows the given coordinates; otherwise it opens the market page for
 * that package. navigateTo wraps this and shows a toast for any exception, such as no activity
 * handling the intent.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.yw.core.LiPackageUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 调用百度地图定位到指定地址
 */

public class MapNavigationUtil {

    public static void navigateTo(Context context, String lat, String lng, String address) {

        try {
            startBaiduNavigation(context, lat, lng, address);
        } catch (Exception e) {

            e.printStackTrace();

            ToastUtil.showToast(context, "您没有安装百度地图");

        }
    }

    /**
     * Lists all installed packages and checks for an exact name match; a null list counts as not
     * installed.
     */
    private static boolean isAppInstalled(Context context, String packagename) {
        List<PackageInfo> packageList = context.getPackageManager()
                .getInstalledPackages(0);

        List<String> pName = new ArrayList<String>();
        if (packageList != null) {

            for (int i = 0; i < packageList.size(); i++) {

                pName.add(packageList.get(i).packageName);

            }
        }

        return pName.contains(packagename);
    }

    private static void startBaiduNavigation(Context context, String lat, String lng, String address) throws URISyntaxException {

        if (isAppInstalled(context, "com.baidu.BaiduMap")) {

            // A null or empty lat or lng falls back to looking up the address by text.
            if (null == lat || lat.equals("") || null == lng || lng.equals("")) {

                // Intent.getIntent parses the intent: URI and may throw URISyntaxException, which
                // navigateTo catches; the address is URI-encoded and this app's package name is
                // sent as src.
                context.startActivity(Intent.getIntent("intent://map/geocoder?address=" + Uri.encode(address) + "&src=" + LiPackageUtil.getPackageName(context) + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"));

            } else {

                // Any app registered for geo: URIs can handle this intent; e.g. lat 30.5 and lng
                // 114.3 give geo:30.5,114.3?q=<encoded address>.
                Uri mUri = Uri.parse("geo:" + lat + "," + lng + "?q=" + Uri.encode(address));

                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);

                context.startActivity(mIntent);
            }

        } else {

            // The market: URI needs a store app; without one startActivity throws and navigateTo
            // shows the toast.
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");

            Intent it = new Intent(Intent.ACTION_VIEW, uri);

            context.startActivity(it);
        }
    }
}
