/*
 * Describes one dp by numeric id, code and display name, with public fields and plain accessors
 * that @Keep keeps from shrinking.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

@Keep
public class ControlDpBean {

    public String dpCode;
    public String dpName;
    /**
     * This is an int here, whereas DeviceDpInfoBean stores its dpId as a String.
     */
    public int dpId;

    public String getDpCode() {
        return dpCode;
    }

    public int getDpId() {
        return dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public void setDpCode(String dpCode) {
        this.dpCode = dpCode;
    }

    public void setDpId(int dpId) {
        this.dpId = dpId;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }
}
