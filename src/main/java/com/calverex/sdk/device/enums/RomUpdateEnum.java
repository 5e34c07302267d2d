/*
 * Maps integer ROM update status codes to named states and back; each constant carries its code in
 * a public mutable field.
 */
package com.calverex.sdk.device.enums;

public enum RomUpdateEnum {
    READY(1),
    UPDATING(2),
    UPDATED(3),
    ERROR(4),
    TIMEOUT(7);

    public int type;

    RomUpdateEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scans values() in declaration order and returns null for codes that have no constant, such
     * as 5 or 6.
     */
    public static RomUpdateEnum to(int i) {
        for (RomUpdateEnum romUpdateEnum : values()) {
            if (romUpdateEnum.type == i) {
                return romUpdateEnum;
            }
        }
        return null;
    }
}
