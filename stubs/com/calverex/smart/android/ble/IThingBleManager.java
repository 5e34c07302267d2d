// Stand-in for the IoT SDK's IThingBleManager (ThingHomeSdk.getBleManager()): the phone's
// Bluetooth link to the BLE devices of the stand-in cloud (StandInBle answers it).
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.IBleConnectStatusListener;
import com.calverex.smart.android.ble.builder.BleConnectBuilder;

import java.util.List;

public interface IThingBleManager {
    /** Connects to each device that a builder names; the outcome goes to its status listener. */
    void connectBleDevice(List<BleConnectBuilder> builders);

    void disconnectBleDevice(List<BleConnectBuilder> builders);

    /** Whether the phone holds a Bluetooth connection to the device now. */
    boolean isBleLocalOnline(String devId);

    void registerDevcieConnectStatus(String devId, IBleConnectStatusListener listener);

    void unregisterDevcieConnectStatus(String devId);
}
