/*
 * Serializable value object for one room: its numeric id, a list of tag ids, uid and owner
 * strings, name, background image id, a visibility flag and a display order. Fields are public and
 * also exposed through plain getters and setters, and toString prints every field.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc 房间信息VO
 */
public class RoomInfoVO implements Serializable {

    public long id;

    public java.util.List<Long> roomTags;

    public String uid;

    /**
     * 家庭ID
     */
    public String ownerId;

    /**
     * 房间名称
     */
    public String name;

    /**
     * 背景图片id
     */
    public String background;

    /**
     * 是否显示房间, true 显示
     */
    public java.lang.Boolean status;

    /**
     * 顺序
     */
    public int displayOrder;

    public String getBackground() {
        return background;
    }

    /**
     * The field is a primitive int, so this reads 0 when never set rather than null.
     */
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Reads 0 when never set, since the id is a primitive long.
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public java.util.List<Long> getRoomTags() {
        return roomTags;
    }

    /**
     * Returns the boxed Boolean, which stays null until setStatus is called, so unboxing it
     * straight into a boolean throws NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRoomTags(java.util.List<Long> roomTags) {
        this.roomTags = roomTags;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * String fields are wrapped in single quotes while numbers, the tag list and status are
     * printed bare, so a null name shows as 'null' and a null list as null.
     */
    @Override
    public String toString() {
        return "RoomInfoVO{" +
                "id=" + id +
                ", roomTags=" + roomTags +
                ", uid='" + uid + '\'' +
                ", ownerId='" + ownerId + '\'' +
                ", name='" + name + '\'' +
                ", background='" + background + '\'' +
                ", status=" + status +
                ", displayOrder=" + displayOrder +
                '}';
    }
}
