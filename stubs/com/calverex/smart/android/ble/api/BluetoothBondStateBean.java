// Stand-in for the IoT SDK's BluetoothBondStateBean: a device's classic Bluetooth address and
// whether the phone is bonded with it, as IThingBleManager.getBluetoothState answers.
package com.calverex.smart.android.ble.api;

public class BluetoothBondStateBean {
    public String mac;
    public boolean pair;
}
