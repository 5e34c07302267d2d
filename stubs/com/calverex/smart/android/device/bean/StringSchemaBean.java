// Stand-in for the IoT SDK's StringSchemaBean: the property of a string data point (its length).
package com.calverex.smart.android.device.bean;

public class StringSchemaBean {
    private int maxlen;

    public int getMaxlen() {
        return maxlen;
    }

    public void setMaxlen(int maxlen) {
        this.maxlen = maxlen;
    }
}
