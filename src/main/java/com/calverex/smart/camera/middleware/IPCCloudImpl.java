/*
 * Implements the cloud part of the camera SDK by creating ThingCloudCamera instances and deciding
 * whether a device supports cloud storage. That check needs both the home proxy from ThingIPCSdk
 * and a DeviceBean found through DeviceLookup. If either is missing, it logs and answers false.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera;
import com.calverex.smart.camera.ipccamerasdk.cloud.ThingCloudCamera;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.sdk.bean.DeviceBean;

/**
 * IThingIPCCloud接口实现
 */
public final class IPCCloudImpl implements IThingIPCCloud {

    @Override
    public IThingCloudCamera createCloudCamera() {
        return new ThingCloudCamera();
    }

    @Override
    public boolean isSupportCloudStorage(String devId) {
        IThingIPCHomeProxy pluginService = ThingIPCSdk.getHomeProxy();
        if (pluginService == null) {
            L.e("ThingIPCCloud", "IThingIPCPlugin error");
            return false;
        }
        DeviceBean deviceBean = DeviceLookup.getDevice(devId);
        if (deviceBean == null) {
            L.e("ThingIPCCloud", "DeviceBean is null, Please obtain the device information under the family first");
            return false;
        }
        // Support is read from bit 0x2000 of the device attribute: an attribute of 0x2001 gives
        // true, and 0x1FFF gives false.
        return (deviceBean.getAttribute() & 0x2000L) != 0;
    }
}
