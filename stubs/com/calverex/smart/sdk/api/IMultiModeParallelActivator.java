// Stand-in for the IoT SDK's IMultiModeParallelActivator: pairs several BLE (+Wi-Fi) devices at
// once, each reported to the listeners by its uuid.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorConfig;

public interface IMultiModeParallelActivator {
    void config(MultiModeActivatorConfig config);

    void addMultiModeParallelListener(IMultiModeParallelListener listener);

    void appendDevice(ScanDeviceBean device);

    void removeDevice(String uuid);

    void startConfigWifi();

    void stopConfigWifi();
}
