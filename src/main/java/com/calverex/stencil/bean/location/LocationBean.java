/*
 * Carries a resolved place (address, city, country, language, phone code) plus a position. The
 * latitude and longitude live in a nested LocationComplianceBean, not in this class's own fields.
 * Setting lat or lon passes the raw value to that bean's static compliance methods, which keep a
 * 2-decimal coarse copy, and the getters and getLocation read back only the coarse values. If the
 * nested bean has been set to null, the setters recreate it and the getters fall back to NO_VALUE.
 */
package com.calverex.stencil.bean.location;

import android.location.Location;

import com.alibaba.fastjson.annotation.JSONField;
import com.calverex.smart.android.mvp.bean.IBean;

public class LocationBean implements IBean {

    /**
     * Returned for lat and lon when no compliance bean exists. 0.0 is also the value the
     * compliance methods skip, so it can't be stored through the setters.
     */
    public static final double NO_VALUE = 0.0D;

    private String address;
    private String cityCode;
    private String cityName;
    private String countryCode;
    private String countryName;
    private String lang;

    /**
     * The getters and setters don't read or write this field or lon; they go through
     * locationComplianceBean instead, and only toString prints these two fields.
     */
    @Deprecated
    private double lat;
    @Deprecated
    private double lon;

    private LocationComplianceBean locationComplianceBean = new LocationComplianceBean();

    private String phoneCode;

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getLang() {
        return lang;
    }

    public double getLat() {
        return locationComplianceBean != null ? locationComplianceBean.getCoarseLat() : NO_VALUE;
    }

    /**
     * Excluded from fastjson serialization, so no Location property is written out. Each call
     * builds a fresh Location with provider name "THING" and the coarse coordinates, and sets no
     * accuracy or time.
     */
    @JSONField(serialize = false)
    public Location getLocation() {
        Location location = new Location("THING");
        location.setLatitude(locationComplianceBean == null ? NO_VALUE : locationComplianceBean.getCoarseLat());
        location.setLongitude(locationComplianceBean == null ? NO_VALUE : locationComplianceBean.getCoarseLon());
        return location;
    }

    public LocationComplianceBean getLocationComplianceBean() {
        return locationComplianceBean;
    }

    public double getLon() {
        return locationComplianceBean != null ? locationComplianceBean.getCoarseLon() : NO_VALUE;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Recreates the compliance bean if a caller set it to null, then lets the compliance logic
     * round the value. For example, setLat(23.4995419) leaves getLat() returning 23.5, while
     * setLat(0.0) leaves the previous value in place.
     */
    public void setLat(double lat) {
        if (locationComplianceBean == null) {
            locationComplianceBean = new LocationComplianceBean();
        }
        LocationComplianceBean.complianceLat(locationComplianceBean, lat);
    }

    /**
     * Accepts null, and the coordinate getters then return NO_VALUE until setLat or setLon builds
     * a new bean.
     */
    public void setLocationComplianceBean(
            LocationComplianceBean locationComplianceBean) {
        this.locationComplianceBean = locationComplianceBean;
    }

    public void setLon(double lon) {
        if (locationComplianceBean == null) {
            locationComplianceBean = new LocationComplianceBean();
        }
        LocationComplianceBean.complianceLon(locationComplianceBean, lon);
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    @Override
    public String toString() {
        return "LocationBean{" +
                "countryCode='" + countryCode + '\'' +
                ", countryName='" + countryName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", phoneCode='" + phoneCode + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", locationComplianceBean=" + locationComplianceBean +
                '}';
    }
}
