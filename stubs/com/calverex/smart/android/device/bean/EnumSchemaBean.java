// Stand-in for the IoT SDK's EnumSchemaBean: the property of an enum data point (its values).
package com.calverex.smart.android.device.bean;

import java.util.List;

public class EnumSchemaBean {
    private List<String> range;

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }
}
