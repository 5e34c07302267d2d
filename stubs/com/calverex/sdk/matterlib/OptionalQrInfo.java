// Stand-in for the IoT SDK's OptionalQrInfo: one optional field of a Matter QR code (its TLV tag
// and its string or integer value).
package com.calverex.sdk.matterlib;

import matter.onboardingpayload.OptionalQRCodeInfoType;

public class OptionalQrInfo {
    private final int tag;
    private final OptionalQRCodeInfoType type;
    private final String data;
    private final int intDataValue;

    public OptionalQrInfo(int tag, OptionalQRCodeInfoType type, String data, int intDataValue) {
        this.tag = tag;
        this.type = type;
        this.data = data;
        this.intDataValue = intDataValue;
    }

    public int getTag() {
        return tag;
    }

    public OptionalQRCodeInfoType getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public int getIntDataValue() {
        return intDataValue;
    }
}
