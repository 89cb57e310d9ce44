/*
 * Reads and writes strings in one private shared-preferences file through the application context.
 */
package com.garroren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.garroren.sdk.application.MyApplication;

public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return MyApplication.getApplication().getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Returns null when the key was never set.
        return prefs().getString(key, null);
    }

    public static void setString(String key, String value) {
        // apply writes to disk in the background; the new value can be read back at once.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Wipes every stored value: the session and profile with them.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }
}
