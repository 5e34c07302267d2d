/*
 * Pairs the two upgrade modes with the integer codes 0 and 1, and looks a mode up from its code.
 */
package com.calverex.sdk.device.enums;

public enum UpgradeModeEnum {
    OTA(0),
    PID(1);

    public int mode;

    UpgradeModeEnum(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Scans values() in order; any code other than 0 or 1 yields null.
     */
    public static UpgradeModeEnum to(int i) {
        for (UpgradeModeEnum upgradeModeEnum : values()) {
            if (upgradeModeEnum.mode == i) {
                return upgradeModeEnum;
            }
        }
        return null;
    }
}
