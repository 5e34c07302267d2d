// Stand-in for the IoT SDK's UpgradeInfoBean: firmware upgrade information of a device or group.
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeInfoBean implements Serializable {
}
