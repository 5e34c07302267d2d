// Stand-in for the IoT SDK's DeviceLogger: the device module's log lines, through the SDK's L.
package com.calverex.sdk.device;

import com.calverex.smart.android.common.utils.L;

public class DeviceLogger {
    public static void i(String tag, String msg) {
        L.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        L.e(tag, msg);
    }
}
