// Stand-in for the IoT SDK's UpgradeInfoBean: firmware upgrade information of a device or group
// (upgradeStatus 0: no upgrade waits).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeInfoBean implements Serializable {
    private int upgradeStatus;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
