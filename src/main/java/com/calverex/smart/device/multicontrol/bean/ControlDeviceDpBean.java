/*
 * Wraps a list of ControlDpBean entries; the getter returns the stored list itself, not a copy.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ControlDeviceDpBean {

    public List<ControlDpBean> dps;

    public List<ControlDpBean> getDps() {
        return dps;
    }

    public void setDps(List<ControlDpBean> dps) {
        this.dps = dps;
    }
}
