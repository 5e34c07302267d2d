// Stand-in for the IoT SDK's GroupDeviceRespBean: a device of a group as the cloud answers it.
package com.calverex.smart.android.device.bean;

public class GroupDeviceRespBean {

    private String devId;
    private boolean checked;
    private String productId;
    private boolean devOnline;
    private boolean gwOnline;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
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

    public boolean isDevOnline() {
        return devOnline;
    }

    public void setDevOnline(boolean devOnline) {
        this.devOnline = devOnline;
    }

    /** Whether the device's gateway is online. */
    public boolean isGwOnline() {
        return gwOnline;
    }

    public void setGwOnline(boolean gwOnline) {
        this.gwOnline = gwOnline;
    }
}
