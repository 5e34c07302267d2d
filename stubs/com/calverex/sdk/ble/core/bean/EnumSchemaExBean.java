// Stand-in for the IoT SDK's EnumSchemaExBean: the property of an enum data point's schema (its
// values, in order).
package com.calverex.sdk.ble.core.bean;

import java.util.List;

public class EnumSchemaExBean {
    private List<String> range;

    public List<String> getRange() {
        return range;
    }

    public void setRange(List<String> range) {
        this.range = range;
    }
}
