/*
 * Holds two sub-device counts for a gateway, one Bluetooth and one zigbee, nested in
 * GatewayPropertyBean.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

public class GatewaySubNumsBean implements Serializable {
    /**
     * blu: Bluetooth
     * zig: zigbee
     */
    private int blu;
    /**
     * Both counts are primitive ints and read 0 when never set.
     */
    private int zig;

    public int getBlu() {
        return blu;
    }

    public int getZig() {
        return zig;
    }

    public void setBlu(int blu) {
        this.blu = blu;
    }

    public void setZig(int zig) {
        this.zig = zig;
    }

    @Override
    public String toString() {
        return "GatewaySubNumsBean{" +
                "blu=" + blu +
                ", zig=" + zig +
                '}';
    }
}
