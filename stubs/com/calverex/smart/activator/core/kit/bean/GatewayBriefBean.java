// Stand-in for the IoT SDK's gateway brief: the gateway that a sub-device is bound to, as the
// cloud answers it (no member is read).
package com.calverex.smart.activator.core.kit.bean;

public class GatewayBriefBean {
}
