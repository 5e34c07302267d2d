/*
 * Holds a dp's id, name, code and schema id, each as a String, with public fields and plain
 * accessors.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

@Keep
public class DeviceDpInfoBean {
    /**
     * This is a String here, unlike the int dpId of ControlDpBean and the other dp beans, so
     * comparing ids across those types needs a conversion.
     */
    public String dpId;
    public String name;
    public String code;
    public String schemaId;

    public String getCode() {
        return code;
    }

    public String getDpId() {
        return dpId;
    }

    public String getName() {
        return name;
    }

    public String getSchemaId() {
        return schemaId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }
}
