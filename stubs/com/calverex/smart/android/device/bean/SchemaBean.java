// Stand-in for the IoT SDK's SchemaBean: the schema of one data point of a device (its access mode).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class SchemaBean implements Serializable {
    private String mode;

    public String getMode() {
        return mode;
    }
}
