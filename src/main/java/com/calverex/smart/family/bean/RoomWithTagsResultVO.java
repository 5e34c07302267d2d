/*
 * Serializable result that pairs a flat list of RoomInfoVO with a map from String keys to
 * RoomInfoVO lists. Both fields start null, and each setter replaces the whole field.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Desc 房间以及标签集合
 */
public class RoomWithTagsResultVO implements Serializable {

    /**
     * 分组类型 存在多个
     */
    public Map<String, List<RoomInfoVO>> roomGroupMap = null;

    /**
     * 房间列表
     */
    public List<RoomInfoVO> rooms = null;


    public Map<String, List<RoomInfoVO>> getRoomGroupMap() {
        return roomGroupMap;
    }

    public List<RoomInfoVO> getRooms() {
        return rooms;
    }

    public void setRoomGroupMap(Map<String, List<RoomInfoVO>> roomGroupMap) {
        this.roomGroupMap = roomGroupMap;
    }

    public void setRooms(List<RoomInfoVO> rooms) {
        this.rooms = rooms;
    }
}
