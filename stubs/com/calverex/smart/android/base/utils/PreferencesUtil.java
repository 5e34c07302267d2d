// Stand-in for the SDK's preferences helper: app key/value settings in SharedPreferences.
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calverex.smart.api.MicroContext;

public class PreferencesUtil {
    private static SharedPreferences prefs() {
        return MicroContext.getApplication().getSharedPreferences("thing_preferences", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
