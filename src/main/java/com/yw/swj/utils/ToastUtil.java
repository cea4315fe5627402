/*
 * Shows long toasts near the top of the screen, reusing one shared Toast so a new message replaces
 * the visible text instead of queuing behind it.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.yw.swj.R;

/**
 * 类    名: ToastUtil
 * 描          述: 吐司工具类
 */
public class ToastUtil {

    /**
     * Built from the first caller's context and kept in a static field for all later calls.
     */
    static Toast toast;

    /**
     * dp转换成px
     */
    public static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. density 1.5 and 3 dp
        // gives 4.5 + 0.5, which is 5 px.
        return (int) (scale * dp + 0.5f);
    }

    public static void showToast(Context context, String content) {

        if (toast == null) {

            toast = Toast.makeText(context, content, Toast.LENGTH_LONG);

        } else {
            toast.setText(content);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        // The top_hight dimension, converted to pixels, sets how far below the top edge the toast
        // appears.
        int topHight = (int) context.getResources().getDimension(R.dimen.top_hight);

        toast.setGravity(Gravity.TOP, 0, topHight);
        toast.show();
    }
}
