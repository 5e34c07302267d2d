// Stand-in for the IoT SDK's DeviceDetailInfo: a device's id, network (IP, MAC, Wi-Fi signal in
// dB) and time zone, as the cloud reports them, and what DeviceDetailInfoModel merges into it.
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

    // What DeviceDetailInfoModel gathers besides: the cellular card (ICCID, RSRP), Zigbee channel,
    // signal strength, LAN address, the cloud's meta, Matter codes and vendor, and the BLE reach.
    private String iccid;
    private Integer rsrp;
    private String channel;
    private String netStrength;
    private String lanIp;
    private java.util.Map<String, Object> meta;
    private String matterCode;
    private String matterQRCode;
    private String vendorName;
    private ConnectAbility connectAbility;

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public Integer getRsrp() {
        return rsrp;
    }

    public void setRsrp(Integer rsrp) {
        this.rsrp = rsrp;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getNetStrength() {
        return netStrength;
    }

    public void setNetStrength(String netStrength) {
        this.netStrength = netStrength;
    }

    public String getLanIp() {
        return lanIp;
    }

    public void setLanIp(String lanIp) {
        this.lanIp = lanIp;
    }

    public java.util.Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(java.util.Map<String, Object> meta) {
        this.meta = meta;
    }

    public String getMatterCode() {
        return matterCode;
    }

    public void setMatterCode(String matterCode) {
        this.matterCode = matterCode;
    }

    public String getMatterQRCode() {
        return matterQRCode;
    }

    public void setMatterQRCode(String matterQRCode) {
        this.matterQRCode = matterQRCode;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public ConnectAbility getConnectAbility() {
        return connectAbility;
    }

    public void setConnectAbility(ConnectAbility connectAbility) {
        this.connectAbility = connectAbility;
    }
}
