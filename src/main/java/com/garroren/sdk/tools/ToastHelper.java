/*
 * Shows centered toasts through one shared Toast held in a static field. The first call creates it
 * with the application context and center gravity. Later calls change its text and duration and
 * show it again, so a new message replaces the visible one instead of queueing. closeToast cancels
 * the toast and clears the field, so the next call builds a fresh one.
 */
package com.garroren.sdk.tools;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.garroren.sdk.application.MyApplication;

public class ToastHelper {
    private static Toast mToast;

    public static void showToast(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Exceptions from the toast calls, such as a call from a thread without a Looper, are
        // printed and otherwise ignored.
        try {
            if (mToast == null) {
                mToast = Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_LONG);
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                mToast.setDuration(Toast.LENGTH_LONG);
                mToast.setText(text);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToastShort(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            if (mToast == null) {
                mToast = Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                mToast.setDuration(Toast.LENGTH_SHORT);
                mToast.setText(text);
            }
            mToast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(int resId) {
        showToast(MyApplication.getApplication().getResources().getText(resId));
    }

    public static void closeToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }
}
