// Stand-in for the IoT SDK's BLE capability flags of an advertisement. No BLE hardware is
// rebuilt: the stand-in devices found by a scan have no Ethernet port.
package com.calverex.sdk.ble.core.protocol.entity;

public class SupportType {
    public static boolean isSupportEthernet(int flag) {
        return false;
    }
}
