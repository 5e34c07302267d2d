// Stand-in for the IoT SDK's ThingOSDevice: a device of the stand-in cloud by id, and its Wi-Fi
// backup and switch managers (the stand-in devices have none).
package com.calverex.sdk.os;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.wifibackup.api.IThingWifiBackup;
import com.calverex.smart.sdk.api.wifibackup.api.IThingWifiSwitch;
import com.calverex.smart.sdk.bean.DeviceBean;

public class ThingOSDevice {
    public static DeviceBean getDeviceBean(String devId) {
        return ThingHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    public static IThingWifiBackup getWifiBackupManager(String devId) {
        return null;
    }

    public static IThingWifiSwitch getWifiSwitchManager(String devId) {
        return null;
    }

    /** The device operator; the stand-in cloud keeps no authorised product properties, so each query fails. */
    public static com.calverex.smart.sdk.api.IThingDeviceOperator getDeviceOperator() {
        return (uuid, keys, callback) -> callback.onError("API_NOT_SERVED", "no authorised properties for " + uuid);
    }
}
