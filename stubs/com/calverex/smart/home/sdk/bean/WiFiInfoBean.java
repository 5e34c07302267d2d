// Stand-in for the IoT SDK's WiFiInfoBean: a Wi-Fi network an AP-mode device sees.
package com.calverex.smart.home.sdk.bean;

public class WiFiInfoBean {
    public String ssid;
    public int rssi;
    public int sec;
}
