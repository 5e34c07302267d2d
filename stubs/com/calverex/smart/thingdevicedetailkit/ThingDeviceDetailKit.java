// Stand-in for src/main/java's thingdevicedetailkit/ThingDeviceDetailKit.java, which stays out of
// the build with the SDK's device-detail, group and timer modules that it builds on: the device
// detail of the stand-in cloud (StandInDeviceDetail). It goes when the real file comes in.
package com.calverex.smart.thingdevicedetailkit;

import com.calverex.smart.device.info.sdk.api.IDeviceDetailInfoManager;
import com.calverex.smart.home.sdk.StandInDeviceDetail;

public class ThingDeviceDetailKit {
    private static final ThingDeviceDetailKit INSTANCE = new ThingDeviceDetailKit();

    public static ThingDeviceDetailKit getInstance() {
        return INSTANCE;
    }

    public IDeviceDetailInfoManager getDeviceInfoManager() {
        return StandInDeviceDetail.getInstance()::detail;
    }
}
