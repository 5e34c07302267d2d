// Stand-in for the IoT SDK's WifiSignalMonitor: asks for one device's Wi-Fi signal strength, here
// from the stand-in cloud's device detail (StandInDeviceDetail), and hands it to the listener set.
package com.calverex.sdk.device;

import com.calverex.smart.home.sdk.StandInDeviceDetail;
import com.calverex.smart.sdk.api.WifiSignalListener;

public class WifiSignalMonitor {
    private final String devId;

    public WifiSignalMonitor(String devId) {
        this.devId = devId;
    }

    public void setListener(WifiSignalListener listener) {
        if (listener == null) {
            return;
        }
        StandInDeviceDetail.getInstance().detail(devId, info -> {
            if (info == null || info.getWifiSignal() == null) {
                listener.onError("DEVICE_NOT_FOUND", "No signal of " + devId);
            } else {
                listener.onSignalValueFind(String.valueOf(info.getWifiSignal()));
            }
        });
    }
}
