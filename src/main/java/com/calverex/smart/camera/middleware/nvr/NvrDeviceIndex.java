/*
 * Holds one pair of values: an integer index, which starts at 0, and a sub-device id string, which
 * starts as null until setSubdid assigns it.
 */
package com.calverex.smart.camera.middleware.nvr;

import androidx.annotation.Keep;

@Keep
public class NvrDeviceIndex {
    /**
     * 索引
     */
    private int index;
    /**
     * 子设备id
     */
    private String subdid;

    public int getIndex() {
        return index;
    }

    public String getSubdid() {
        return subdid;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSubdid(String subdid) {
        this.subdid = subdid;
    }
}
