/*
 * Provides one process-wide key-value store backed by an MMKVManager created with its third
 * argument false, and forwards every typed get, put, remove and clear call straight to it. Callers
 * obtain it through getInstance, and no other state is kept here.
 */
package com.calverex.smart.jsbridge.utils;

import android.content.Context;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class SecuritySharePreferencesUtil {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile SecuritySharePreferencesUtil sInstance = null;
    private MMKVManager mMMkvManager;

    private SecuritySharePreferencesUtil(Context context, String storeName) {
        mMMkvManager = new MMKVManager(context, storeName, false);
    }

    /**
     * Only the first call that creates the instance uses its context and storeName. Every later
     * call returns that same instance even if it passes a different store name, so all callers
     * share one store.
     */
    public static SecuritySharePreferencesUtil getInstance(Context context, String storeName) {
        if (sInstance == null) {
            synchronized (SecuritySharePreferencesUtil.class) {
                if (sInstance == null) {
                    sInstance = new SecuritySharePreferencesUtil(context, storeName);
                }
            }
        }
        return sInstance;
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
