// Stand-in for the IoT SDK's DeviceFileCleaner: deletes the files kept for a removed Matter device (its
// data-point engine files); the stand-in keeps none.
package com.calverex.sdk.matterlib;

public class DeviceFileCleaner {
    private static final DeviceFileCleaner INSTANCE = new DeviceFileCleaner();

    public static DeviceFileCleaner getInstance() {
        return INSTANCE;
    }

    public void deleteDeviceFiles(String devId) {
    }
}
