// Stand-in for the IoT SDK's evaluation label bean (passed through whole).
package com.calverex.smart.device.evaluation.bean;

import java.io.Serializable;

public class LabelsBean implements Serializable {
}
