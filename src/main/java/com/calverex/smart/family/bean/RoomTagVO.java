/*
 * Serializable value object for one room tag: numeric id, display name, display order and the id
 * of its owning group, with getters, setters and a toString.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;

/**
 * @Desc 房间标签信息VO
 */
public class RoomTagVO implements Serializable {

    /**
     * 标签ID
     */
    public long id;

    /**
     * 显示名称
     */
    public java.lang.String name;

    /**
     * 显示顺序
     */
    public int displayOrder;

    /**
     * 所属分组id
     */
    public String groupId;

    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * The group id is held as a String, unlike the tag's own long id. It stays null until
     * setGroupId is called.
     */
    public String getGroupId() {
        return groupId;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RoomTagVO{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", displayOrder=" + displayOrder +
                ", groupId='" + groupId + '\'' +
                '}';
    }
}
