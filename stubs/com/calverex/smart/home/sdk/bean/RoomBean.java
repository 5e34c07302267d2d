// Stand-in for the IoT SDK's RoomBean: a room of a home kept by the stand-in cloud.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class RoomBean implements Serializable {
    private long roomId;
    private String name;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
