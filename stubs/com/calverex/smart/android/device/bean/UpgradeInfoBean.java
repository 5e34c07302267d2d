// Stand-in for the IoT SDK's firmware upgrade info bean (passed through whole).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeInfoBean implements Serializable {
}
