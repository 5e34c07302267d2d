// Stand-in for the IoT SDK's GroupDeviceBean: a device that may join a group.
package com.calverex.smart.sdk.bean;

public class GroupDeviceBean {

    private DeviceBean deviceBean;
    private boolean checked;
    private String productId;
    private boolean online;

    public DeviceBean getDeviceBean() {
        return deviceBean;
    }

    public void setDeviceBean(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }

    /** Whether the device is in the group. */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
