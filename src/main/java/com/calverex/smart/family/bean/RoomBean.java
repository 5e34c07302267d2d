/*
 * Holds a room's id, name, device count and a local sort index, exposed both as public fields and
 * through getters and setters.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;

public class RoomBean implements Serializable {

    /**
     * roomId：房间id
     */
    public long roomId;

    /**
     * roomName：房间名字
     */
    public String roomName;

    /**
     * 设备数量
     */
    public int devSize;

    /**
     * 本地index排序
     */
    public int index;

    public int getDevSize() {
        return devSize;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getIndex() {
        return index;
    }

    public void setDevSize(int devSize) {
        this.devSize = devSize;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Assigns every field directly without checks, so devSize and index are taken as given,
     * negative values included.
     */
    public RoomBean(long roomId, String roomName, int devSize, int index) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.devSize = devSize;
        this.index = index;
    }

    /**
     * Sets defaults explicitly: id 0, a non-null name, no devices, and index -1 rather than the
     * field default of 0.
     */
    public RoomBean() {
        roomId = 0;
        roomName = "";
        devSize = 0;
        index = -1;
    }
}
