// Stand-in for the IoT SDK's BLE WiFiInfo: a Wi-Fi network a BLE device sees.
package com.calverex.smart.android.ble.api;

public class WiFiInfo {
    public String ssid;
    public int rssi;
    public int sec;
}
