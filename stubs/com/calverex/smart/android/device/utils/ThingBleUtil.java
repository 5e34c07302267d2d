// Stand-in for the IoT SDK's BLE helper: a MAC address in one form (upper case, no separators).
package com.calverex.smart.android.device.utils;

public class ThingBleUtil {
    public static String convertMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").toUpperCase(java.util.Locale.ROOT);
    }
}
