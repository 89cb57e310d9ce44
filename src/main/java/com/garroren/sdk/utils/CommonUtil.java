/*
 * Converts dp to pixels and reads screen and status-bar sizes from a context's display metrics.
 */
package com.garroren.sdk.utils;

import android.content.Context;

import com.garroren.sdk.application.MyApplication;

public class CommonUtil {

    public static int dip2px(float dp) {
        // Uses the application context, so it needs no view but fails before
        // MyApplication.onCreate has run.
        return dip2px(MyApplication.getApplication(), dp);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5, plus 0.5
        // is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system's status_bar_height dimension by name, and gives 0 when it is not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 0 for null or text that is not a number.
     */
    public static int toInt(String value) {
        try {
            // Spaces are trimmed first, so " 42 " gives 42.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
