/*
 * Lists the directions the rocker may drive, each with an integer code from getValue; Monitor
 * picks one from its PTZ direction flags.
 */
package com.calverex.smart.camera.ipccamerasdk.monitor;

import androidx.annotation.Keep;

/**
 * 摇杆可用的方向
 */
@Keep
public enum RockerAvailableDirection {
    /**
     * 全向
     */
    ALL(0),

    /**
     * 上下
     */
    TB(2),

    /**
     * 左右
     */
    LR(1),

    /**
     * 无方向
     */
    NONE(-1);

    RockerAvailableDirection(int i) {
        value = i;
    }

    private int value;

    public int getValue() {
        return value;
    }
}
