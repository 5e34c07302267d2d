/*
 * Three timeline unit modes, each holding the integer code 1, 2 or 3 that getValue returns.
 */
package com.calverex.smart.android.camera.timeline;

public enum TimelineUnitMode {
    Mode_60(1), Mode_600(2), Mode_3600(3);

    public int getValue() {
        return value;
    }

    private int value;

    TimelineUnitMode(int value) {
        this.value = value;
    }
}
