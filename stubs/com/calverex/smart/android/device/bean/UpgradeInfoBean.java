// Stand-in for the IoT SDK's UpgradeInfoBean: one firmware module of a device and whether an
// upgrade waits for it (upgradeStatus 0: none).
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    private int upgradeStatus;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
