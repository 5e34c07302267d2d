// Stand-in for the IoT SDK's data cache (ThingHomeSdk.getDataInstance()): the devices that the
// stand-in cloud holds, by id.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingHomeDataManager {
    DeviceBean getDeviceBean(String devId);
}
