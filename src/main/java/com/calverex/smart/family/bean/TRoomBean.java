/*
 * Serializable room record holding an id, name, background and a list of DeviceInRoomBean entries,
 * each reached through a plain getter and setter.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TRoomBean implements Serializable {
    private long roomId;

    private String name;

    private String background;

    /**
     * Typed as ArrayList rather than List, so setIds accepts only that concrete class. The field
     * is null until set, and getIds returns the stored list itself, so caller edits change this
     * bean.
     */
    private ArrayList<DeviceInRoomBean> ids;

    public String getBackground() {
        return background;
    }

    public ArrayList<DeviceInRoomBean> getIds() {
        return ids;
    }

    public String getName() {
        return name;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setIds(ArrayList<DeviceInRoomBean> ids) {
        this.ids = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
