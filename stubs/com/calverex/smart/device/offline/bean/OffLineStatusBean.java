// Stand-in for the IoT SDK's offline-reminder status bean (passed through whole).
package com.calverex.smart.device.offline.bean;

import java.io.Serializable;

public class OffLineStatusBean implements Serializable {
}
