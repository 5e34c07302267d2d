// Stand-in for the IoT SDK's GroupBean: a device group of the home.
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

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
}
