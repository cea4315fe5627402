/*
 * Loads text and images from the app's assets. readAssetText opens an asset and joins its lines
 * through readStream, and loadAssetBitmap decodes an asset into a Bitmap. Both return a fallback,
 * an empty string or null, instead of throwing when the asset cannot be opened.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取 assets 中的文本和图片
 */

public class AssetLoader {

    public static String readAssetText(Context context, String name){
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        String strReturn = "";

        try {
            inputStream = assetManager.open(name);
            // readStream closes the stream itself through the reader it wraps.
            strReturn = readStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return strReturn;
    }

    /**
     * Lines are appended with no separator, so a file holding "a" and "b" on two lines gives "ab".
     * The default charset is used, and a read error returns whatever was read so far.
     */
    private static String readStream(InputStream is) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return sb.toString();
    }

    public static Bitmap loadAssetBitmap(Context context, String name){
        AssetManager assetManager = context.getAssets();
        InputStream inputStream;
        Bitmap bitmap = null;

        try {
            inputStream = assetManager.open(name);
            // decodeStream returns null when the data cannot be decoded, so callers must check the
            // result even when no exception occurred.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
