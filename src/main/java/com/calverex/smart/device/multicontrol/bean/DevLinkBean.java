/*
 * Records a device id, its parent id and a relate flag, with public fields and plain accessors.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

@Keep
public class DevLinkBean {

    public String devId;
    public String parentId;
    public boolean isRelate;

    public String getDevId() {
        return devId;
    }

    /**
     * The getter is named getIsRelate rather than isRelate, so JavaBeans introspection reports the
     * property as isRelate.
     */
    public boolean getIsRelate() {
        return isRelate;
    }

    public String getParentId() {
        return parentId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIsRelate(boolean isRelate) {
        this.isRelate = isRelate;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
