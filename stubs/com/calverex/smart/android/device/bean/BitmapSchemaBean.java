// Stand-in for the IoT SDK's BitmapSchemaBean: the property of a bitmap data point (its bit count).
package com.calverex.smart.android.device.bean;

public class BitmapSchemaBean {
    private int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
