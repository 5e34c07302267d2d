// Stand-in for the IoT SDK's IThingMatterDeviceCacheManager: the Matter devices that the phone knows (the
// device cache is it).
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

public interface IThingMatterDeviceCacheManager {
    ThingMatterDeviceBean getMatterDeviceBean(String devId);
}
