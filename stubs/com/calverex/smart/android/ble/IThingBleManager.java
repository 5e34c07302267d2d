// Stand-in for the IoT SDK's BLE manager (ThingHomeSdk.getBleManager()): pairs a BLE device found
// near the phone into a home, answered by the stand-in cloud (StandInDevices).
package com.calverex.smart.android.ble;

import com.calverex.smart.android.ble.api.IThingBleConfigListener;

import java.util.Map;

public interface IThingBleManager {
    void startBleConfig(long homeId, String uuid, Map<String, Object> extInfo,
                        IThingBleConfigListener listener);
}
