// Stand-in for the IoT SDK's DeviceDetailInfoCallback: answers a device's detail look-up.
package com.calverex.smart.device.info.sdk.api;

import com.calverex.smart.device.info.sdk.bean.DeviceDetailInfo;

public interface DeviceDetailInfoCallback {
    void onDeviceDetailInfoResult(DeviceDetailInfo deviceDetailInfo);
}
