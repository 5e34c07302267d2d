// Stand-in for the IoT SDK's LocationInfo: the place and radius of a geofence to add.
package com.calverex.smart.sdk.bean;

/**
 * Plain mutable holder of a geofence's id, address, coordinates and radius, with no checks on any
 * value.
 */
public class LocationInfo {
    private String geoFenceId;
    private String address;
    private double lat;
    private double lng;
    private int geoFenceRadius;

    public String getGeoFenceId() {
        return geoFenceId;
    }

    public void setGeoFenceId(String geoFenceId) {
        this.geoFenceId = geoFenceId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getGeoFenceRadius() {
        return geoFenceRadius;
    }

    public void setGeoFenceRadius(int geoFenceRadius) {
        this.geoFenceRadius = geoFenceRadius;
    }
}
