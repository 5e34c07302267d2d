/*
 * Fetches a device bean by id from the IPC SDK's home data instance; callers in this package treat
 * a null result as a missing device.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

public final class DeviceLookup {

    public static DeviceBean getDevice(String devId){
        return ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
    }


}
