// Stand-in for the IoT SDK's IThingHomePlugin (looked up through PluginManager): hands out the
// home APIs, which the stand-in cloud serves (ThingHomeSdk).
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.interior.home.IThingHomeDataLocalCache;

public interface IThingHomePlugin {
    IThingHomeManager getHomeManagerInstance();

    IThingHomeMember getMemberInstance();

    IThingHomeDataManager getDataInstance();

    IThingHome newHomeInstance(long homeId);

    IThingRoom newRoomInstance(long roomId);

    IThingHomeDataLocalCache getCacheInstance();

    /** The business properties of the home's devices, as the cloud's devices carry them. */
    default com.calverex.smart.home.sdk.api.IThingHomePatch newHomePatchInstance(long homeId) {
        return () -> {
            java.util.List<com.calverex.smart.home.sdk.bean.DeviceBizPropBean> list = new java.util.ArrayList<>();
            for (com.calverex.smart.sdk.bean.DeviceBean device : getDataInstance().getHomeDeviceList(homeId)) {
                if (device.getDeviceBizPropBean() != null) {
                    list.add(device.getDeviceBizPropBean());
                }
            }
            return list;
        };
    }
}
