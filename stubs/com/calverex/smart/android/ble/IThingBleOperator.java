// Stand-in for the IoT SDK's BLE operator under the package that the activator modules import:
// the same operator as api.IThingBleOperator (what ThingHomeSdk.getBleOperator() hands out).
package com.calverex.smart.android.ble;

public interface IThingBleOperator extends com.calverex.smart.android.ble.api.IThingBleOperator {
}
