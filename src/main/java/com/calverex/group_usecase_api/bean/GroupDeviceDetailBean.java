/*
 * Mutable holder that pairs a DeviceBean with display data for one device: the home and room
 * names, online and cloud-connection flags, a product id and a checked flag. Every field is read
 * and written through plain accessors with no validation, so each value stays null or false until
 * it is set.
 */
package com.calverex.group_usecase_api.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

public class GroupDeviceDetailBean {
    private DeviceBean deviceBean;
    // 设备属于家庭的名称
    private String belongHomeName;
    // 设备属于房间的名称
    private String belongRoomName;

    /**
     * Stored separately from the DeviceBean and never derived from it here, so whoever fills this
     * bean must keep the flags consistent with the device.
     */
    private boolean isOnline;
    private boolean isConnectCloud;
    private String productId;
    /**
     * Selection state; starts false and changes only through setChecked.
     */
    private boolean checked;

    public String getBelongHomeName() {
        return belongHomeName;
    }

    public void setBelongHomeName(String belongHomeName) {
        this.belongHomeName = belongHomeName;
    }

    public String getBelongRoomName() {
        return belongRoomName;
    }

    public void setBelongRoomName(String belongRoomName) {
        this.belongRoomName = belongRoomName;
    }

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    public boolean isConnectCloud() {
        return isConnectCloud;
    }

    public void setConnectCloud(boolean connectCloud) {
        isConnectCloud = connectCloud;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
