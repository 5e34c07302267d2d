// Stand-in for the IoT SDK's report of a started pairing (the device and the product it was
// found and checked as): written to the log.
package com.calverex.sdk.hardware;

import com.calverex.smart.android.common.utils.L;

import java.util.Map;

public class ActivatorReporter {
    private static final ActivatorReporter INSTANCE = new ActivatorReporter();

    public static ActivatorReporter getInstance() {
        return INSTANCE;
    }

    public void report(String token, int deviceType, String uuid, String scanProductId,
                       String productId, String mac, String address, Map<String, Object> extendsData) {
        L.i("ActivatorReporter", "pairing token=" + token + " type=" + deviceType + " uuid=" + uuid
                + " scanPid=" + scanProductId + " pid=" + productId + " mac=" + mac
                + " address=" + address + " ext=" + extendsData);
    }
}
