/*
 * Single-instance enum wrapping one MMKVManager store named "beacon_business_data", with typed get
 * and save overloads for String, int and long values and a clear of the whole store.
 */
package com.calverex.sdk.beaconmesh.sender.beacon.sender;

import com.calverex.sdk.bluetooth.BleContextProvider;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public enum DataKV {
    INSTANCE;

    /**
     * Built when the enum is first used, reading the context from BleContextProvider at that
     * moment.
     */
    private final MMKVManager mmkv = new MMKVManager(BleContextProvider.getContext(), "beacon_business_data", false);

    public void clear() {
        this.mmkv.clear();
    }

    public String getV(String key, String defaultValue) {
        return this.mmkv.getString(key, defaultValue);
    }

    public void saveV(String key, String value) {
        this.mmkv.putString(key, value);
    }

    /**
     * The overload is chosen by the default's type: getV(key, 0) reads an int, while getV(key, 0L)
     * reads a long.
     */
    public int getV(String key, int defaultValue) {
        return this.mmkv.getInt(key, defaultValue);
    }

    public void saveV(String key, long value) {
        this.mmkv.putLong(key, value);
    }

    public long getV(String key, long defaultValue) {
        return this.mmkv.getLong(key, defaultValue);
    }

    public void saveV(String key, int value) {
        this.mmkv.putInt(key, value);
    }
}
