/*
 * Wraps an MMKVManager created with its third argument true and forwards each typed get, put,
 * remove and clear call to it unchanged. Unlike SecuritySharePreferencesUtil it is not a
 * singleton: every construction builds a new manager for the given store name, so callers create
 * and hold their own instance.
 */
package com.calverex.smart.jsbridge.utils;

import android.content.Context;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class SharedPreferencesUtil {
    private MMKVManager mMMkvManager;

    /**
     * The context and storeName go to MMKVManager unchanged, and this class adds no checks of its
     * own.
     */
    public SharedPreferencesUtil(Context context, String storeName) {
        mMMkvManager = new MMKVManager(context, storeName, true);
    }

    public void clear() {
        mMMkvManager.clear();
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return mMMkvManager.getBoolean(key, defaultValue);
    }

    public int getIntValue(String key, int defaultValue) {
        return mMMkvManager.getInt(key, defaultValue);
    }

    public long getLongValue(String key, long defaultValue) {
        return mMMkvManager.getLong(key, defaultValue);
    }

    public String getStringValue(String key, String defaultValue) {
        return mMMkvManager.getString(key, defaultValue);
    }

    public void putBooleanValue(String key, boolean value) {
        mMMkvManager.putBoolean(key, value);
    }

    public void putIntValue(String key, int value) {
        mMMkvManager.putInt(key, value);
    }

    public void putLongValue(String key, long value) {
        mMMkvManager.putLong(key, value);
    }

    public void putStringValue(String key, String value) {
        mMMkvManager.putString(key, value);
    }

    public void remove(String key) {
        mMMkvManager.remove(key);
    }
}
