/*
 * Pairs a link mode number with a text describing its state, as a plain Serializable holder.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

public class DeviceStatusBean implements Serializable {
    /**
     * linkMode    : linkMode  state
     * stateDes    : The description of the state
     *
     */

    private static final long serialVersionUID = 1094303682035244185L;
    /**
     * Primitive int, so an unset linkMode reads as 0.
     */
    private int linkMode;
    private String stateDes;

    public int getLinkMode() {
        return linkMode;
    }

    public String getStateDes() {
        return stateDes;
    }

    public void setLinkMode(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setStateDes(String stateDes) {
        this.stateDes = stateDes;
    }
}
