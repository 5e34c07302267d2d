// Stand-in for the IoT SDK's parser of the BLE pairing advertisement (the SDK's renamed class, as
// BleSingleScanner calls it). The BLE protocol is not rebuilt: no advertisement is read as a
// device.
package com.calverex.sdk.bluetooth;

import com.calverex.sdk.ble.core.bean.BLEScanDevBean;

public class pqqdqdb {
    public static BLEScanDevBean bdpdqbp(String name, String address, int rssi, byte[] scanRecord) {
        return null;
    }
}
