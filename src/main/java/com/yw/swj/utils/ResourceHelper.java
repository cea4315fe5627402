/*
 * Extends LiResUtil with a colour lookup that returns the colour for a resource id from the
 * context's resources.
 */
package com.yw.swj.utils;

import android.content.Context;

import com.yw.core.LiResUtil;

public class ResourceHelper extends LiResUtil {

    /**
     * 根据resID取得颜色
     */
    public static int getColor(Context context, int resId) {
        return context.getResources().getColor(resId);
    }
}
