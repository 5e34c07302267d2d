/*
 * Holds the two pairing credentials of a Matter device, the manual pairing code and its QR code
 * string, each with a getter and setter.
 */
package com.calverex.smart.device.info;

import androidx.annotation.Keep;

@Keep
public class DeviceMatterInfoBean {

    /**
     * matter设备的配对码
     */
    private String manualCode;

    /**
     * matter设备的配对码对应的二维码字符串
     */
    private String qrCode;

    public String getManualCode() {
        return manualCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setManualCode(String manualCode) {
        this.manualCode = manualCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
