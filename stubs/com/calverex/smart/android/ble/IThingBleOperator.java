// Stand-in for the IoT SDK's BLE operator under the package that the activator modules import:
// the same operator as api.IThingBleOperator (what ThingHomeSdk.getBleOperator() hands out).
package com.calverex.smart.android.ble;

public interface IThingBleOperator extends com.calverex.smart.android.ble.api.IThingBleOperator {
    /** The stand-in devices have no classic Bluetooth to bond with. */
    default void createBond(String mac, com.calverex.smart.sdk.api.IResultCallback callback) {
        callback.onError("BT_NOT_SERVED", "the stand-in devices have no classic Bluetooth");
    }

    default void removeBond(String mac, com.calverex.smart.sdk.api.IResultCallback callback) {
        callback.onError("BT_NOT_SERVED", "the stand-in devices have no classic Bluetooth");
    }
}
