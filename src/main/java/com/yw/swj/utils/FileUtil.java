/*
 * Static file helpers: createDir makes sure a directory exists, writeBytes writes a byte array to
 * a file in a directory it creates first, fileExists checks a path, and getAppPath picks the app's
 * base folder. Failures come back as false or an empty string and are logged, not thrown.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.yw.core.LiEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 描          述: 文件工具类
 */

public class FileUtil {
    static String tag = FileUtil.class.getName();

    /**
     * Returns true if the directory exists or was created; a regular file at that path is deleted
     * first so the directory can replace it, and a null path returns false.
     */
    public static boolean createDir(String pathName) {
        boolean result = false;

        if (null != pathName) {
            File target = new File(pathName);

            if (target.exists()) {
                if (target.isDirectory()) {
                    return true;
                } else {
                    if (!target.delete()) {
                        return false;
                    }
                }
            }

            // mkdirs also creates missing parents, e.g. a/b/c when only a exists.
            result = target.mkdirs();
        }
        return result;

    }

    public static boolean writeBytes(String path, String aimFileName, byte[] data) {

        boolean result = false;

        // Any null argument returns false without touching the disk; an empty array creates or
        // truncates the file to zero bytes.
        if (null != path && null != aimFileName && data != null) {

            FileOutputStream fileOutputStream;

            //创建文件目录
            boolean isDirCreate = FileUtil.createDir(path);

            if (isDirCreate) {

                try {
                    // Overwrites any existing file of that name; path and name are joined with
                    // '/', and a doubled slash from a path ending in '/' still resolves.
                    fileOutputStream = new FileOutputStream(path + "/" + aimFileName);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                    return result;
                }

                try {
                    fileOutputStream.write(data);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    // True only after write, flush and close all completed.
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {

            Log.e(tag, " param is null");
        }

        return result;
    }

    public static boolean fileExists(String path) {
        // A null or empty path counts as not existing.
        if (path != null && !path.isEmpty()) {

            File targetFile = new File(path);

            return targetFile.exists();
        }

        return false;
    }

    /**
     * 本地app的所在目录
     */
    public static String getAppPath(Context context) {

        String packageName;

        try {

            // Looks up the package info only to read its name; if the lookup fails, an empty
            // string is returned.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            packageName = packageInfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

            Log.e(tag, "getPackageManager   NameNotFoundException");

            return "";
        }

        // Gives <external storage root>/<package>/ when external storage is present, else <data
        // dir>/data/<package>/; both forms end with '/'.
        return LiEnvironment.isSdCardExist() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + packageName + "/" : Environment.getDataDirectory().getAbsolutePath() + "/data/" + packageName + "/";
    }
}
