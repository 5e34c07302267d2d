// Stand-in for the IoT SDK's BLE context holder: the application the SDK runs in.
package com.calverex.sdk.bluetooth;

import android.content.Context;
import com.calverex.smart.sdk.ThingSdk;

public class BleContextProvider {
    public static Context getContext() {
        return ThingSdk.getApplication();
    }
}
