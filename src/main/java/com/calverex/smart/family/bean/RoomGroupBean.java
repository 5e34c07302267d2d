/*
 * Holds one named group of RoomBean entries plus a sort index, reachable both as public fields and
 * through getters and setters. The no-argument constructor keeps the field defaults, while the
 * four-argument constructor sets every field at once.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 房间详情分组
 */
public class RoomGroupBean implements Serializable {

    public long roomGroupId = 0L;

    public String roomGroupName = "";

    /**
     * Null until setRooms or the four-argument constructor supplies a list, so callers must check
     * for null before iterating.
     */
    public List<RoomBean> rooms = null;
    // 排序索引
    public int index = -1;

    public RoomGroupBean() {
    }

    /**
     * Returns -1 until setIndex or the four-argument constructor assigns a value.
     */
    public int getIndex() {
        return index;
    }

    public long getRoomGroupId() {
        return roomGroupId;
    }

    public String getRoomGroupName() {
        return roomGroupName;
    }

    public List<RoomBean> getRooms() {
        return rooms;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRoomGroupId(long roomGroupId) {
        this.roomGroupId = roomGroupId;
    }

    public void setRoomGroupName(String roomGroupName) {
        this.roomGroupName = roomGroupName;
    }

    public void setRooms(List<RoomBean> rooms) {
        this.rooms = rooms;
    }

    public RoomGroupBean(long roomGroupId, String roomGroupName, List<RoomBean> rooms, int index) {
        this.roomGroupId = roomGroupId;
        this.roomGroupName = roomGroupName;
        this.rooms = rooms;
        this.index = index;
    }
}
