/*
 * Static helpers for phone numbers and the soft keyboard: checking for an 11-digit mobile number,
 * hiding the keyboard for a view's window, and opening the dialer with a number filled in.
 */
package com.yw.swj.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 电话号码与键盘工具类
 */
public class CallUtils {

    /**
     * 是否是11位手机号码
     */
    public static boolean isMobileNumber(String number) {
        // matches needs the whole string to fit, a 1, then 3 to 9, then nine digits: 13800138000
        // passes, while 12345 and 12800138000 fail.
        return number != null && number.matches("1[3-9]\\d{9}");
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 打开拨号界面
     */
    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number; the user still has to place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
