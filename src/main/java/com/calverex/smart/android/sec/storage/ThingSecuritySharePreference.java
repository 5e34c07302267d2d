/*
 * Wraps an MMKVManager opened under one preference name and forwards every typed get, put, remove
 * and clear call to it unchanged; getters hand their default value through to the manager.
 */
package com.calverex.smart.android.sec.storage;

import android.content.Context;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class ThingSecuritySharePreference {
    /**
     * Created once in the constructor and never replaced, so all calls on an instance share the
     * same store.
     */
    private MMKVManager mMMkvManager;

    public ThingSecuritySharePreference(Context context, String prefName) {
        // Same as the three-argument constructor with migrateEnable false.
        this(context, prefName, false);
    }

    /**
     * migrateEnable is passed straight to MMKVManager; this class does nothing else with it.
     */
    public ThingSecuritySharePreference(Context context, String prefName, boolean migrateEnable) {
        mMMkvManager = new MMKVManager(context, prefName, migrateEnable);
    }

    public void clear() {
        mMMkvManager.clear();
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return mMMkvManager.getBoolean(key,defValue);
    }

    public int getIntValue(String key, int defValue) {
        return mMMkvManager.getInt(key,defValue);
    }

    public long getLongValue(String key, long defValue) {
        return mMMkvManager.getLong(key,defValue);
    }

    public String getStringValue(String key, String defValue) {
        return mMMkvManager.getString(key,defValue);
    }

    public void putBooleanValue(String key, boolean value) {
        mMMkvManager.putBoolean(key,value);
    }

    public void putIntValue(String key, int value) {
        mMMkvManager.putInt(key,value);
    }

    public void putLongValue(String key, long value) {
        mMMkvManager.putLong(key,value);
    }

    public void putStringValue(String key, String value) {
        mMMkvManager.putString(key,value);
    }

    public void remove(String key) {
        mMMkvManager.remove(key);
    }
}
