// Stand-in for the IoT SDK's data cache (ThingHomeSdk.getDataInstance()): the devices of the homes
// and rooms that the stand-in cloud keeps, by id, by home and by room.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public interface IThingHomeDataManager {
    DeviceBean getDeviceBean(String devId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);

    /** Sets the device's data points given by code. */
    void sendCommand(String devId, Map<String, ?> dps, IResultCallback callback);
}
