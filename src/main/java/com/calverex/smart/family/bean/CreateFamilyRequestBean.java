/*
 * Holds the values a caller supplies to create a family: name, address, longitude and latitude, a
 * list of default room names, and a forComplete flag. Callers either pass the five data values to
 * the full constructor or use the empty constructor and then the setters.
 */
package com.calverex.smart.family.bean;

import java.util.List;

public class CreateFamilyRequestBean {

    /**
     * 家庭名称
     */
    private String familyName;

    /**
     * 家庭地址
     */
    private String address;

    /**
     * 家庭地理位置所在经度
     */
    private double lon;

    /**
     * 家庭地理位置所在纬度
     */
    private double lat;

    /**
     * 默认房间名称列表
     */
    private List<String> rooms;

    /**
     * Starts false and neither constructor sets it, so only setForComplete changes it.
     */
    private boolean forComplete = false;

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

    public List<String> getRooms() {
        return rooms;
    }

    public boolean isForComplete() {
        return forComplete;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setForComplete(boolean forComplete) {
        this.forComplete = forComplete;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setRooms(List<String> rooms) {
        this.rooms = rooms;
    }

    /**
     * Stores the rooms list by reference, so later changes to the caller's list show through
     * getRooms.
     */
    public CreateFamilyRequestBean(String familyName, double lon, double lat, String address, List<String> rooms) {
        this.familyName = familyName;
        this.lon = lon;
        this.lat = lat;
        this.address = address;
        this.rooms = rooms;
    }

    public CreateFamilyRequestBean() {
    }
}
