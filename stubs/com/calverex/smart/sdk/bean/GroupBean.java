// Stand-in for the IoT SDK's GroupBean: a device group of the home.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupBean implements Serializable {
    private long id;
    private String name;
    private int groupType;
    private String meshId;
    private String localId;
    private String category;
    private int deviceNum;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** How the group's devices are reached: 1 a Bluetooth mesh, 3 a SIG mesh, else the cloud. */
    public int getGroupType() {
        return groupType;
    }

    public String getMeshId() {
        return meshId;
    }

    /** The group's address within its mesh. */
    public String getLocalId() {
        return localId;
    }

    public String getCategory() {
        return category;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    private String iconUrl;
    private int displayOrder;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    private String productId;
    private List<DeviceBean> deviceBeans = new ArrayList<>();
    private List<String> devIds = new ArrayList<>();

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public void setDeviceBeans(List<DeviceBean> deviceBeans) {
        this.deviceBeans = deviceBeans;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    private java.util.Map<String, Object> dps;

    /** The group's data points, by id. */
    public java.util.Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(java.util.Map<String, Object> dps) {
        this.dps = dps;
    }

    private java.util.Map<String, String> dpName;

    /** The names of the group's data points, by id. */
    public java.util.Map<String, String> getDpName() {
        return dpName;
    }

    public void setDpName(java.util.Map<String, String> dpName) {
        this.dpName = dpName;
    }

    private String productVer;

    /** The product's version. */
    public String getProductVer() {
        return productVer;
    }

    public void setProductVer(String productVer) {
        this.productVer = productVer;
    }

    private boolean standard;
    private boolean beaconGroup;

    /** A standard group (one product's standard functions). */
    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public boolean isBeaconGroup() {
        return beaconGroup;
    }

    public void setBeaconGroup(boolean beaconGroup) {
        this.beaconGroup = beaconGroup;
    }

    private boolean share;

    /** Whether the group came to the user through a share; the stand-in cloud shares no groups. */
    public boolean isShare() {
        return share;
    }
}
