// Stand-in for the IoT SDK's third-party control instruction bean (passed through whole).
package com.calverex.smart.device.detail.bean;

import java.io.Serializable;

public class InstructionBean implements Serializable {
}
