// Stand-in for the IoT SDK's multi-mode (BLE and Wi-Fi/Zigbee) activator, which
// IActivator.newMultiModeActivator hands out.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

public interface IMultiModeActivator {
    void changeZigBeeSubToOldModel(MultiModeActivatorBean bean, IResultCallback callback);

    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);
}
