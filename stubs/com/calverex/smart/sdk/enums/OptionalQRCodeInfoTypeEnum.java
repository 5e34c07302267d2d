// Stand-in for the IoT SDK's OptionalQRCodeInfoTypeEnum: the type of an optional QR code field,
// in the order of the onboarding payload's types (to() takes that ordinal).
package com.calverex.smart.sdk.enums;

public enum OptionalQRCodeInfoTypeEnum {
    TYPE_UNKNOWN,
    TYPE_STRING,
    TYPE_INT32;

    public static OptionalQRCodeInfoTypeEnum to(int ordinal) {
        return values()[ordinal];
    }
}
