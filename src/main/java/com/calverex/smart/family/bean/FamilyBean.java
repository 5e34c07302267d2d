/*
 * Carries one family's data: name, address, city, coordinates, rooms, home id, role and custom
 * role, background, inviter name, status and a manager-power flag. Equality is defined through
 * toString: equals and hashCode compare only the fields toString prints. Two beans therefore match
 * when name, address, city, longitude, latitude, rooms and homeId agree, whatever their other
 * fields hold. clone gives a shallow copy, and a nested Room type groups a room id, name and
 * device list.
 */
package com.calverex.smart.family.bean;

import androidx.annotation.NonNull;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.Serializable;
import java.util.List;

public class FamilyBean implements Serializable, Cloneable {

    /**
     * 家庭名称
     */
    private String familyName;

    /**
     * 家庭地址
     */
    private String address;

    /**
     * 家庭位置所属城市
     */
    private String locationCity;

    /**
     * 家庭地理位置所在经度
     */
    private double lon;

    /**
     * 家庭地理位置所在纬度
     */
    private double lat;

    /**
     * 房间列表
     */
    private List<TRoomBean> rooms;

    /**
     * 家庭id
     */
    private long homeId;

    /**
     * 家庭角色
     */
    private int role;

    /**
     * 家庭背景图
     */
    private String background;

    /**
     * 邀请人名字
     */
    private String inviteName;

    /**
     * 家庭状态
     */
    private int familyStatus;

    /**
     * 是否有家庭管理权限
     */
    private boolean hasFamilyManagerPower;

    public CustomRole getCustomRole() {
        return customRole;
    }

    public void setCustomRole(CustomRole customRole) {
        this.customRole = customRole;
    }

    /**
     * Not printed by toString, so it plays no part in equals or hashCode.
     */
    private CustomRole customRole;

    public int getRole() {
        return role;
    }

    public boolean isFamilyManagerPower() {
        return hasFamilyManagerPower;
    }

    public void setFamilyManagerPower(boolean familyManagerPower) {
        hasFamilyManagerPower = familyManagerPower;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public int getFamilyStatus() {
        return familyStatus;
    }

    public void setFamilyStatus(int familyStatus) {
        this.familyStatus = familyStatus;
    }

    /**
     * Hashes the toString text, which keeps it consistent with equals. Changing a printed field
     * after the bean is used as a HashSet element or HashMap key changes its hash, and the entry
     * can no longer be found.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Compares string forms rather than fields; for example, beans that differ only in role or
        // familyStatus are equal, because neither field is printed.
        if (obj instanceof FamilyBean) {
            return obj.toString().equals(this.toString());
        }
        return false;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setRooms(List<TRoomBean> rooms) {
        this.rooms = rooms;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getAddress() {
        return address;
    }

    public String getFamilyName() {
        return familyName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public List<TRoomBean> getRooms() {
        return rooms;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public static class Room implements Serializable {

        /**
         * 房间id
         */
        private String roomId;

        /**
         * 房间名称
         */
        private String roomName;

        /**
         * 属于该房间的设备列表
         */
        private List<DeviceBean> devBeans;

        public List<DeviceBean> getDevBeans() {
            return devBeans;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setDevBeans(List<DeviceBean> devBeans) {
            this.devBeans = devBeans;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }

    /**
     * Object.clone copies field values, so the clone shares the rooms list and customRole object
     * with the original. Replacing a field on the clone leaves the original intact, but adding to
     * the shared rooms list changes both.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Feeds equals and hashCode, so adding or removing a field here changes which beans count as
     * equal. Rooms are rendered by the list's own toString, which relies on each room's string
     * form.
     */
    @Override
    public String toString() {
        return "FamilyBean{" +
                "familyName='" + familyName + '\'' +
                ", address='" + address + '\'' +
                ", locationCity='" + locationCity + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", rooms=" + rooms +
                ", homeId=" + homeId +
                '}';
    }
}
