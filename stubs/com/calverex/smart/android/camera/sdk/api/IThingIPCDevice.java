// Stand-in for the camera SDK's IThingIPCDevice: the cached devices that the camera middleware reads
// (the committed IpcDeviceProxy implements it).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingIPCDevice {
    DeviceBean getDeviceBean(String devId);

    Object getDp(String devId, String dpId);

    DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId);

    void queryDev(String devId, IThingDataCallback<DeviceBean> callback);
}
