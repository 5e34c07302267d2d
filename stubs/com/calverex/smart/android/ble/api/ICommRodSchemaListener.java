// Stand-in for the IoT SDK's listener of a BLE device's schema (handed to the controller; none of
// its members is called here).
package com.calverex.smart.android.ble.api;

public interface ICommRodSchemaListener {
}
