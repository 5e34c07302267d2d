// Stand-in for the IoT SDK's IThingBlePlugin (looked up through PluginManager): hands out the
// Bluetooth manager.
package com.calverex.smart.interior.api;

import com.calverex.smart.android.ble.IThingBleManager;

public interface IThingBlePlugin {
    IThingBleManager getThingBleManager();
}
