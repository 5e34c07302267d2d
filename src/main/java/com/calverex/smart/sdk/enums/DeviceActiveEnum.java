package com.calverex.smart.sdk.enums;

public enum DeviceActiveEnum {
    UNACTIVE(0), ACTIVING(1), ACTIVED(2);

    private int type;

    DeviceActiveEnum(int type) {
        this.type = type;
    }

    public static DeviceActiveEnum to(int type) {
        for (DeviceActiveEnum deviceActiveEnum : DeviceActiveEnum.values()) {
            if (deviceActiveEnum.type == type) {
                return deviceActiveEnum;
            }

        }
        // Codes other than 0, 1 or 2 return null, so callers must null-check the result.
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
