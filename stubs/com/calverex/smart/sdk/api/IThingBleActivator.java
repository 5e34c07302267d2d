// Stand-in for the IoT SDK's BLE activator: pairs one BLE device; stops it by uuid.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.BleActivatorBean;

public interface IThingBleActivator {
    void startActivator(BleActivatorBean bean, IBleActivatorListener listener);

    void stopActivator(String uuid);
}
