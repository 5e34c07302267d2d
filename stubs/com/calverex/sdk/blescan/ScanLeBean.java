// Stand-in for the IoT SDK's raw BLE advertisement found by a scan.
package com.calverex.sdk.blescan;

public class ScanLeBean {
    public String name;
    public String address;
    public int rssi;
    public byte[] scanRecord;
}
