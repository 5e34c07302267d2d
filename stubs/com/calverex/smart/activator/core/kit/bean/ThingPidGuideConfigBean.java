// Stand-in for the IoT SDK's pairing guide entry of a product (a list item of
// ThingPidGuideInfoBean; no member is read).
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;

public class ThingPidGuideConfigBean implements Serializable {
}
