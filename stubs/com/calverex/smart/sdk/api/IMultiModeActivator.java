// Stand-in for the IoT SDK's multi-mode activator: pairs one device (BLE first, then its network
// or gateway); stops it by uuid.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.MultiModeActivatorBean;

public interface IMultiModeActivator {
    void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener);

    void stopActivator(String uuid);
}
