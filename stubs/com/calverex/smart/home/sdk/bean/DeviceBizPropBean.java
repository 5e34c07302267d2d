// Stand-in for the IoT SDK's DeviceBizPropBean: business properties of a device (its Bluetooth
// capability bits), the device it belongs to and its OTA upgrade status.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class DeviceBizPropBean implements Serializable {
    private String bluetoothCapability;

    public String getBluetoothCapability() {
        return bluetoothCapability;
    }

    public void setBluetoothCapability(String bluetoothCapability) {
        this.bluetoothCapability = bluetoothCapability;
    }

    private String devId;
    private String beaconCategory;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    /** The beacon category of a beacon device. */
    public String getBeaconCategory() {
        return beaconCategory;
    }

    public void setBeaconCategory(String beaconCategory) {
        this.beaconCategory = beaconCategory;
    }

    private int otaUpgradeStatus;

    public void setOtaUpgradeStatus(int otaUpgradeStatus) {
        this.otaUpgradeStatus = otaUpgradeStatus;
    }

    private long cloudConnectLastUpdateTime;

    /** When the cloud last saw the device connect (milliseconds). */
    public long getCloudConnectLastUpdateTime() {
        return cloudConnectLastUpdateTime;
    }

    public void setCloudConnectLastUpdateTime(long cloudConnectLastUpdateTime) {
        this.cloudConnectLastUpdateTime = cloudConnectLastUpdateTime;
    }
}
