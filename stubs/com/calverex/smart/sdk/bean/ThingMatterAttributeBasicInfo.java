// Stand-in for the IoT SDK's ThingMatterAttributeBasicInfo: a Matter device's basic information
// attributes as read.
package com.calverex.smart.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class ThingMatterAttributeBasicInfo {
    public final Map<String, Object> attributes = new HashMap<>();
}
