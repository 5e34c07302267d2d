// Stand-in for the IoT SDK's data cache (ThingHomeSdk.getDataInstance()): the devices that the
// stand-in cloud holds, by id.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.Map;

public interface IThingHomeDataManager {
    DeviceBean getDeviceBean(String devId);

    /** Sets the device's data points given by code. */
    void sendCommand(String devId, Map<String, ?> dps, IResultCallback callback);
}
