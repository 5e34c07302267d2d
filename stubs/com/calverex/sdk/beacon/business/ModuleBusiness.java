// Stand-in for the IoT SDK beacon module's ModuleBusiness: the device answers that the cloud sent
// for beacon devices. The stand-in cloud keeps no beacon devices: none is known.
package com.calverex.sdk.beacon.business;

import com.calverex.smart.interior.device.bean.DeviceRespBean;

public class ModuleBusiness {
    public static DeviceRespBean getDeviceRespBean(String devId) {
        return null;
    }
}
