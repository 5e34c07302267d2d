// Stand-in for the IoT SDK's IThingBleService: the BLE base service's interface (a type only:
// nothing in the build calls its members).
package com.calverex.smart.android.ble.connect.api;

public interface IThingBleService {
}
