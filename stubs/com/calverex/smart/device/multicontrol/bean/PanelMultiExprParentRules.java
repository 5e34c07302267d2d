// Stand-in for the IoT SDK's multi-control parent rule bean (passed through whole).
package com.calverex.smart.device.multicontrol.bean;

import java.io.Serializable;

public class PanelMultiExprParentRules implements Serializable {
}
