// Stand-in for the IoT SDK's beacon sender, which wakes BLE beacon devices by advertising to them.
// No BLE hardware is rebuilt: a wake is written to the log.
package com.calverex.sdk.ble.core.prectrl;

import com.calverex.smart.android.common.utils.L;

public enum ThingBleBeaconPreCtrl {
    INSTANCE;

    public void wake(String mac, long durationMillis) {
        L.i("ThingBleBeaconPreCtrl", "wake " + mac + " for " + durationMillis + " ms");
    }
}
