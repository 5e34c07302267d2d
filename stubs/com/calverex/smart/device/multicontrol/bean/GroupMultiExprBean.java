// Stand-in for the IoT SDK's multi-control group expression bean (passed through whole).
package com.calverex.smart.device.multicontrol.bean;

import java.io.Serializable;

public class GroupMultiExprBean implements Serializable {
}
