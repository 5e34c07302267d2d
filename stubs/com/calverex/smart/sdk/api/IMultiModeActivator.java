// Stand-in for the IoT SDK's multi-mode activator: pairs one device (BLE first, then its network
// or gateway); stops it by uuid; turns Zigbee sub-devices back to their old pairing mode.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

public interface IMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);

    void changeZigBeeSubToOldModel(MultiModeActivatorBean bean, IResultCallback callback);
}
