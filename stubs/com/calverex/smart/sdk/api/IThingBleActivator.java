// Stand-in for the IoT SDK's BLE activator (IActivator.newBleActivator): single BLE and beacon batch
// pairings, stopped by uuid.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.ble.api.ActivateBLEDeviceListener;
import com.calverex.smart.android.ble.bean.BatchBeaconActivatorBean;
import com.calverex.smart.sdk.bean.BleActivatorBean;

public interface IThingBleActivator {
    void startActivator(BleActivatorBean bean, IBleActivatorListener listener);

    void startBeaconActivator(BatchBeaconActivatorBean bean, ActivateBLEDeviceListener listener);

    void stopActivator(String uuid);
}
