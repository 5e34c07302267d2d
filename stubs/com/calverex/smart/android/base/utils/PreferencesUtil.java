// Stand-in for the IoT SDK's PreferencesUtil: the SDK's key/value settings in the application's
// SharedPreferences. Bytes and parcelables are kept as Base64 text. A key made by
// getGlobalPrefrencesKey outlives reset(); clear() drops every key.
package com.calverex.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.calverex.smart.sdk.ThingSdk;

import java.util.HashSet;
import java.util.Set;

public class PreferencesUtil {
    private static final String NAME = "thing_preferences";
    private static final String GLOBAL_PREFIX = "global_";

    private static SharedPreferences prefs() {
        return ThingSdk.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getGlobalPrefrencesKey(String key) {
        return GLOBAL_PREFIX + key;
    }

    public static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void set(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void set(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void set(String key, HashSet<String> value) {
        prefs().edit().putStringSet(key, value).apply();
    }

    public static void set(String key, byte[] value) {
        set(key, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return prefs().getFloat(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static HashSet<String> getStringSet(String key) {
        Set<String> set = prefs().getStringSet(key, null);
        return set == null ? null : new HashSet<>(set);
    }

    public static byte[] getBytes(String key, byte[] defValue) {
        String text = getString(key);
        return text == null ? defValue : Base64.decode(text, Base64.NO_WRAP);
    }

    public static void putParcelable(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            set(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public static <T extends Parcelable> T getParcelable(String key, Class<T> type, T defValue) {
        byte[] bytes = getBytes(key, null);
        if (bytes == null) {
            return defValue;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T value = parcel.readParcelable(type.getClassLoader(), type);
            return value == null ? defValue : value;
        } finally {
            parcel.recycle();
        }
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Drops the user's keys; the global ones stay. */
    public static void reset() {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : prefs().getAll().keySet()) {
            if (!key.startsWith(GLOBAL_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static float getFloat(String key) {
        return getFloat(key, 0f);
    }
}
