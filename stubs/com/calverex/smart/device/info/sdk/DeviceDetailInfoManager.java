// Stand-in for the IoT SDK's DeviceDetailInfoManager, which ThingDeviceDetailKit hands out: a
// device's detail from the stand-in cloud (StandInDeviceDetail: network, signal, time zone).
package com.calverex.smart.device.info.sdk;

import com.calverex.smart.device.info.sdk.api.DeviceDetailInfoCallback;
import com.calverex.smart.device.info.sdk.api.IDeviceDetailInfoManager;
import com.calverex.smart.home.sdk.StandInDeviceDetail;

public class DeviceDetailInfoManager implements IDeviceDetailInfoManager {

    @Override
    public void getDeviceDetailInfo(String deviceId, DeviceDetailInfoCallback callback) {
        StandInDeviceDetail.getInstance().detail(deviceId, callback);
    }
}
