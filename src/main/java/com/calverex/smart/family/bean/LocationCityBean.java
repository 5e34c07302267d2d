/*
 * Holds a city location entry as province, city, city id, area and pinyin strings, and is
 * Serializable with a fixed serialVersionUID.
 */
package com.calverex.smart.family.bean;

import java.io.Serializable;

public class LocationCityBean implements Serializable {
    /**
     * Fixes the serialized class version, so instances still deserialize after compatible edits to
     * the class.
     */
    private static final long serialVersionUID = 7599657074846405419L;
    private String province;
    private String city;
    private String cityId;
    private String area;
    private String pinyin;

    /**
     * Returns an empty string instead of null, as getCity also does; the remaining getters can
     * return null.
     */
    public String getArea() {
        return area == null ? "" : area;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getProvince() {
        return province;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
