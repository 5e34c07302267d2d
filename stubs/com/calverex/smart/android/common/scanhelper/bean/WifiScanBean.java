// Stand-in for the IoT SDK's Wi-Fi scan result bean: work mode, band (1 = 2.4 GHz, 2 = 5 GHz,
// 3 = both under one SSID), SSID, BSSID, signal level and the security capabilities.
package com.calverex.smart.android.common.scanhelper.bean;

public class WifiScanBean {
    private int wifiWorkMode;
    private int wifiFrequencyType;
    private String ssid;
    private String bssid;
    private int level;
    private String capabilities;
    private int signalStrengthLevel;

    public WifiScanBean() {
    }

    public WifiScanBean(int wifiWorkMode, int wifiFrequencyType, String ssid, String bssid, int level,
                        String capabilities) {
        this.wifiWorkMode = wifiWorkMode;
        this.wifiFrequencyType = wifiFrequencyType;
        this.ssid = ssid;
        this.bssid = bssid;
        this.level = level;
        this.capabilities = capabilities;
    }

    public int getWifiWorkMode() {
        return wifiWorkMode;
    }

    public void setWifiWorkMode(int wifiWorkMode) {
        this.wifiWorkMode = wifiWorkMode;
    }

    /** The band of this network, as wifiFrequencyType. */
    public int isWifiType() {
        return wifiFrequencyType;
    }

    public int getWifiFrequencyType() {
        return wifiFrequencyType;
    }

    public void setWifiFrequencyType(int wifiFrequencyType) {
        this.wifiFrequencyType = wifiFrequencyType;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public int getSignalStrengthLevel() {
        return signalStrengthLevel;
    }

    public void setSignalStrengthLevel(int signalStrengthLevel) {
        this.signalStrengthLevel = signalStrengthLevel;
    }

    @Override
    public String toString() {
        return "WifiScanBean{" + ssid + ", " + bssid + ", band " + wifiFrequencyType + ", level " + level
                + "}";
    }
}
