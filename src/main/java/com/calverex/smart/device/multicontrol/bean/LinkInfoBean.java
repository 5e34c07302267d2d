package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

@Keep
public class LinkInfoBean {
    public String dpIdMap;
    public String dpIds;
    public String subDpIds;

    public String getDpIdMap() {
        return dpIdMap;
    }

    public String getDpIds() {
        return dpIds;
    }

    public String getSubDpIds() {
        return subDpIds;
    }

    public void setDpIdMap(String dpIdMap) {
        this.dpIdMap = dpIdMap;
    }

    public void setDpIds(String dpIds) {
        this.dpIds = dpIds;
    }

    public void setSubDpIds(String subDpIds) {
        this.subDpIds = subDpIds;
    }
}
