// Stand-in for the IoT SDK's ScanDeviceBean: a device found by a BLE scan (here one that the
// stand-in cloud has placed near the phone).
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    private String id;
    private String uuid;
    private String productId;
    private String name;
    private String mac;
    private String configType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    @Override
    public String toString() {
        return "ScanDeviceBean{id=" + id + ", uuid=" + uuid + ", productId=" + productId
                + ", name=" + name + ", mac=" + mac + ", configType=" + configType + "}";
    }
    private int flag;
    private String providerName;
    private int capability;

    /** The advertisement's flag bits. */
    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** The provider that found the device (single BLE or mesh). */
    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    /** Whether the device advertises the capability bit(s) given. */
    public boolean capabilityEnable(int bit) {
        return (capability & bit) == bit;
    }

    private String address;
    private int deviceType;
    private String data;

    /** The device's BLE address. */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The kind of device (a BLE, BLE+Wi-Fi, mesh ... device) that the advertisement tells. */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** The advertisement's own data, as JSON (a mesh device's search record). */
    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
