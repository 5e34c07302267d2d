// Stand-in for the IoT SDK's MatterQrCodeInfo: an optional field of a Matter QR code.
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.OptionalQRCodeInfoTypeEnum;

import java.io.Serializable;

public class MatterQrCodeInfo implements Serializable {
    private int tag;
    private String data;
    private int intDataValue;
    private OptionalQRCodeInfoTypeEnum type;

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setIntDataValue(int intDataValue) {
        this.intDataValue = intDataValue;
    }

    public void setType(OptionalQRCodeInfoTypeEnum type) {
        this.type = type;
    }
}
