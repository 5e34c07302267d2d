package com.calverex.smart.android.sec.storage;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.calverex.smart.android.base.utils.PreferencesUtil;

import java.util.HashSet;

/**
 * Static facade that forwards every call to PreferencesUtil, so all callers share one store and no
 * state is held here.
 */
public class ThingSecurityUserSharePreferenceUtil {

    /**
     *  clear all data
     */
    public static void clear() {
        PreferencesUtil.clear();
    }

    /**
     * Obtain the value corresponding to the key/boolean data
     * @param key
     * @return
     */
    public static Boolean getBoolean(String key) {
        // Returns a boxed Boolean, so callers that unbox the result should expect whatever
        // PreferencesUtil returns when the key is absent.
        return PreferencesUtil.getBoolean(key);
    }

    /**
     * Retrieve the bytes corresponding to the key - byte[] data
     * @param key
     * @param defbytes
     * @return
     */
    public static byte[] getBytes(String key, byte[] defbytes) {
        return PreferencesUtil.getBytes(key, defbytes);
    }
    /*
     * Get the value corresponding to the key/float data, if not, set it to 0
     * @param key
     * @return
     */
    public static float getFloat(String key) {
        // Absent keys read as 0.0F, so a stored zero cannot be told apart from a missing value.
        return PreferencesUtil.getFloat(key, 0.0F);
    }


    /*
     * Get the value corresponding to the key/integer data, if not, set it to 0
     * @param key
     * @return
     */
    public static int getInt(String key) {
        // Absent keys read as 0; use the overload with a default when zero is a meaningful stored
        // value.
        return PreferencesUtil.getInt(key, 0);
    }

    /*
     * Get the value corresponding to the key/long data, if not, set it to 0
     * @param key
     * @return
     */
    public static long getLong(String key) {
        // Absent keys read as 0L, so a stored zero cannot be told apart from a missing value.
        return PreferencesUtil.getLong(key, 0L);
    }

    /*
     * Get the value corresponding to the key/Parcelable data. If not, return to defValue
     * @param key
     * @return
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass, @Nullable T defValue) {
        return PreferencesUtil.getParcelable(key, tClass, defValue);
    }

    /*
     * Obtain the value corresponding to the key/string data.
     * @param key
     * @return
     */
    public static String getString(String key) {
        return PreferencesUtil.getString(key);
    }

    /*
     * Obtain the value corresponding to the key/string set.
     * @param key
     * @return
     */
    public static HashSet<String> getStringSet(String key) {
        return PreferencesUtil.getStringSet(key);
    }

    /**
     * Delete the value of the specified key, key, value pair
     * @param key
     */
    public static void remove(String key) {
        PreferencesUtil.remove(key);
    }

    /*
     * Reset all data
     */
    public static void reset() {
        // reset and clear both exist and call different PreferencesUtil methods, so they are not
        // interchangeable here.
        PreferencesUtil.reset();
    }

    /*
     * Save in key/byte array data.
     * @param key
     * @param bytes
     */
    public static void set(String key, byte[] bytes) {
        PreferencesUtil.set(key, bytes);
    }

    /**
     * Obtain the value corresponding to the key/boolean data. If not, return to defValue
     */
    public static Boolean getBoolean(String key, boolean defValue) {
        return PreferencesUtil.getBoolean(key, defValue);
    }

    /**
     * Get the value corresponding to the key/float data. If not, return to defValue
     */
    public static float getFloat(String key, float defValue) {
        return PreferencesUtil.getFloat(key, defValue);
    }

    /**
     * Get the value corresponding to the key/integer data. If not, return to defValue
     */
    public static int getInt(String key, int defValue) {
        return PreferencesUtil.getInt(key, defValue);
    }

    /**
     * Get the value corresponding to the key/long data. If not, return to defValue
     */
    public static long getLong(String key, long defValue) {
        return PreferencesUtil.getLong(key, defValue);
    }

    /**
     * Get the value corresponding to the key/string data. If not, return to defValue
     */
    public static String getString(String key, String defValue) {
        return PreferencesUtil.getString(key, defValue);
    }

    /**
     * Save the key/string data
     */
    public static void set(String key, String b) {
        PreferencesUtil.set(key, b);
    }

    /**
     * Save the key/boolean data
     */
    public static void set(String key, boolean b) {
        PreferencesUtil.set(key, b);
    }

    /**
     * Save the key/integer data
     */
    public static void set(String key, int b) {
        PreferencesUtil.set(key, b);
    }

    /**
     * Save the key/float point data
     */
    public static void set(String key, float b) {
        PreferencesUtil.set(key, b);
    }

    /**
     * Save the key/long integer data
     */
    public static void set(String key, long b) {
        PreferencesUtil.set(key, b);
    }

    /**
     * Save the key/string set
     */
    public static void set(String key, HashSet<String> hashSet) {
        PreferencesUtil.set(key, hashSet);
    }


    /**
     * Save the key/Parcelable data
     */
    public static void set(String key, Parcelable parcelable) {
        // Parcelables are stored through putParcelable and must be read back with getParcelable
        // using the same concrete class.
        PreferencesUtil.putParcelable(key, parcelable);
    }
}
