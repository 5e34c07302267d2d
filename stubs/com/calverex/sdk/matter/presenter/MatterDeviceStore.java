// Stand-in for the IoT SDK's MatterDeviceStore: keeps an activated Matter device in the device cache.
package com.calverex.sdk.matter.presenter;

import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

public class MatterDeviceStore {
    private static final MatterDeviceStore INSTANCE = new MatterDeviceStore();

    public static MatterDeviceStore getInstance() {
        return INSTANCE;
    }

    public void saveDevice(ThingMatterDeviceBean bean) {
        MatterDeviceCache.getInstance().put(bean);
    }
}
