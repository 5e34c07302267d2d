// Stand-in for the IoT SDK's DeviceDetailInfo: a device's id, network (IP, MAC, Wi-Fi signal in
// dB) and time zone, as the cloud reports them.
package com.calverex.smart.device.info.sdk.bean;

public class DeviceDetailInfo {
    private String devId;
    private String ip;
    private String mac;
    private String timezone;
    private Integer wifiSignal;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Integer getWifiSignal() {
        return wifiSignal;
    }

    public void setWifiSignal(Integer wifiSignal) {
        this.wifiSignal = wifiSignal;
    }
}
