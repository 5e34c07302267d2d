// Stand-in for the IoT SDK's BuriedConfigManager: the device-control statistics settings (the
// "dp_buried" value of the remote config "sdk:control", none while the config holds none) and the
// last data points published to each device.
package com.calverex.sdk.device;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.device.analysis.DpBuriedConfig;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.tangram.api.ThingConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BuriedConfigManager {
    private static final String TAG = "BuriedConfigManager";
    private static final BuriedConfigManager INSTANCE = new BuriedConfigManager();

    private final Map<String, DpsRecord> lastPublished = new ConcurrentHashMap<>();

    public static BuriedConfigManager getInstance() {
        return INSTANCE;
    }

    public DpBuriedConfig getDpBuriedConfig() {
        try {
            String value = ThingConfig.path("sdk:control").valueString("dp_buried", "");
            return TextUtils.isEmpty(value) ? null : JSON.parseObject(value, DpBuriedConfig.class);
        } catch (Throwable e) {
            L.w(TAG, "dp_buried config unreadable: " + e.getMessage());
            return null;
        }
    }

    public void recordDps(String devId, int src, String dps) {
        DpsRecord record = new DpsRecord();
        record.setDps(dps);
        record.setSrc(src);
        record.setTimestamp(System.currentTimeMillis() / 1000);
        lastPublished.put(devId, record);
    }
}
