// Stand-in for the IoT SDK's IDeviceDetailInfoManager: a device's detail (network, time zone).
package com.calverex.smart.device.info.sdk.api;

public interface IDeviceDetailInfoManager {
    void getDeviceDetailInfo(String deviceId, DeviceDetailInfoCallback callback);
}
