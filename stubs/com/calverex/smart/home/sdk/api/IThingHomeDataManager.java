// Stand-in for the IoT SDK's IThingHomeDataManager (ThingHomeSdk.getDataInstance()): the devices
// of the homes and rooms that the stand-in cloud keeps.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IThingHomeDataManager {
    List<DeviceBean> getHomeDeviceList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);
}
