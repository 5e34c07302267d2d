/*
 * Plain mutable holder pairing a name and an icon string with one HgwBean and one
 * LightningSearchBean; every getter returns exactly what its setter stored, and all four fields
 * are null until set.
 */
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.bean.LightningSearchBean;

/**
 * Unlike the serializable beans beside it, this class does not implement Serializable, so it
 * cannot be written to an object stream as it stands.
 */
public class SearchDeviceInfoBean {
    private String name;
    private String icon;
    private HgwBean hgwBean;
    private LightningSearchBean lightningSearchBean;

    public HgwBean getHgwBean() {
        return hgwBean;
    }

    public String getIcon() {
        return icon;
    }

    public LightningSearchBean getLightningSearchBean() {
        return lightningSearchBean;
    }

    public String getName() {
        return name;
    }

    public void setHgwBean(HgwBean hgwBean) {
        this.hgwBean = hgwBean;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLightningSearchBean(LightningSearchBean lightningSearchBean) {
        this.lightningSearchBean = lightningSearchBean;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // The two nested objects print through their own toString methods.
        return "SearchDeviceInfoBean{" +
                "name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", hgwBean=" + hgwBean +
                ", lightningSearchBean=" + lightningSearchBean +
                '}';
    }
}
