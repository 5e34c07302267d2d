/*
 * Mutable pair of an integer value and a supported flag, which stay 0 and false until something
 * sets them.
 */
package com.calverex.smart.device.ota.bean;

import androidx.annotation.Keep;

@Keep
public class RssiSupportBean {
    public int value;
    public boolean supported;

    public int getValue() {
        return value;
    }

    public boolean isSupported() {
        return supported;
    }

    public void setSupported(boolean supported) {
        this.supported = supported;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
