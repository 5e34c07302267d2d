// Stand-in for the IoT SDK's MatterMMKVProvider: the stores of the Matter module.
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.mmkv.manager.MMKVManager;

public class MatterMMKVProvider {
    public static MMKVManager getEngineFileCache() {
        return new MMKVManager(ThingSmartSdk.getApplication(), "matter_engine_file_cache");
    }

    public static MMKVManager getThreadDataset() {
        return new MMKVManager(ThingSmartSdk.getApplication(), "matter_thread_dataset");
    }

    public static MMKVManager getKeyValues() {
        return new MMKVManager(ThingSmartSdk.getApplication(), "matter_kv");
    }
}
