// Stand-in for the IoT SDK's IThingDeviceDataCacheManager: the data points that the phone keeps of each
// device (the device list manager is it).
package com.calverex.smart.interior.device;

import java.util.Map;

public interface IThingDeviceDataCacheManager {
    Map<String, Object> getDps(String devId);
}
