// Stand-in for the IoT SDK's ThreadDatasetStorage: the Thread datasets kept by extended PAN id.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class ThreadDatasetStorage {
    private static ThreadDatasetStorage instance;

    public final MMKVManager mMMKV = MatterMMKVProvider.getThreadDataset();

    public static synchronized ThreadDatasetStorage getInstance() {
        if (instance == null) {
            instance = new ThreadDatasetStorage();
        }
        return instance;
    }

    public static String getValue(String key, String defaultValue) {
        return getInstance().mMMKV.getString(key, defaultValue);
    }

    public static void saveValue(String key, String value) {
        getInstance().mMMKV.putString(key, value);
    }

    public static void removeValue(String key) {
        getInstance().mMMKV.remove(key);
    }
}
