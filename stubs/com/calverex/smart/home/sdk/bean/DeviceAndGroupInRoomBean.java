// Stand-in for the IoT SDK's DeviceAndGroupInRoomBean: a device or group (type code of
// BizParentTypeEnum) to move into a room.
package com.calverex.smart.home.sdk.bean;

public class DeviceAndGroupInRoomBean {
    private String id;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
