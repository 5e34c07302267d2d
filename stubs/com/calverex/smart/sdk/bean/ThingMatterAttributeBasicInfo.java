// Stand-in for the IoT SDK's ThingMatterAttributeBasicInfo: a Matter device's basic information
// attributes as read.
package com.calverex.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class ThingMatterAttributeBasicInfo {
    public final Map<String, Object> attributes = new HashMap<>();

    /**
     * The Basic Information cluster's (0x28) VendorName attribute (1), as read (keys are
     * "clusterId:attributeId"); null when it wasn't read.
     */
    public String getVendorName() {
        Object name = attributes.get("40:1");
        return name == null ? null : name.toString();
    }
}
