// Stand-in for the IoT SDK's OptionalQrInfo: one optional field of a Matter QR code (its TLV tag
// and its string or integer value).
package com.calverex.sdk.matterlib;

import matter.onboardingpayload.OptionalQRCodeInfoType;

public class OptionalQrInfo {
    private int tag;
    private OptionalQRCodeInfoType type;
    private String data;
    private int intDataValue;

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

    public OptionalQrInfo() {
    }

    public void setInfoTag(int tag) {
        this.tag = tag;
    }

    public void setType(OptionalQRCodeInfoType type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }
}
