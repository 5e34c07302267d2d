// Stand-in for the IoT SDK's BLE helper: a MAC address in one form (upper case, no separators).
package com.calverex.smart.android.device.utils;

public class ThingBleUtil {
    public static String convertMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").toUpperCase(java.util.Locale.ROOT);
    }

    /** Whether the device's Bluetooth capability (a decimal bit set) has the bit at index. */
    public static boolean parseBleDeviceCapability(String capability, int index) {
        if (capability == null || capability.isEmpty()) {
            return false;
        }
        try {
            return (Long.parseLong(capability) >> index & 1) == 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A MAC address in lower case, without separators. */
    public static String toLowMac(String mac) {
        return mac == null ? null : mac.replace(":", "").replace("-", "").toLowerCase(java.util.Locale.ROOT);
    }
}
