// Stand-in for the IoT SDK's ScanLeBean: one BLE advertisement seen by a scan (its raw scan record
// and what the scan parsed from it).
package com.calverex.sdk.blescan;

import java.io.Serializable;

public class ScanLeBean implements Serializable {
    public byte[] scanRecord;
    public Object parseObject;
    public String name;
    public String address;
    public int rssi;

    public android.bluetooth.BluetoothDevice device;
}
