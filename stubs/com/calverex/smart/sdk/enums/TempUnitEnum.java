// Stand-in for the IoT SDK's TempUnitEnum: the account's temperature unit (type 1 Celsius,
// 2 Fahrenheit, as User.getTempUnit reports it).
package com.calverex.smart.sdk.enums;

public enum TempUnitEnum {
    Celsius(1),
    Fahrenheit(2);

    private final int type;

    TempUnitEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
