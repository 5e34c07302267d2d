// Stand-in for the IoT SDK's UpgradeInfoBean: firmware upgrade information of a device module
// (type 0 the network module, 9 the MCU): the version it runs, the version offered and the
// upgrade status (0 none offered, 1 an upgrade offered).
package com.calverex.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeInfoBean implements Serializable {
    private int type;
    private int upgradeStatus;
    private String currentVersion;
    private String version;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
