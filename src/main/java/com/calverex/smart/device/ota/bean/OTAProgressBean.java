/*
 * Plain mutable holder for an OTA upgrade's integer progress and status, readable as public fields
 * or through matching getters and setters.
 */
package com.calverex.smart.device.ota.bean;

import androidx.annotation.Keep;

@Keep
public class OTAProgressBean {

    /**
     * progress : 5
     * upgradeStatus : 0
     */

    public int progress;
    public int upgradeStatus;

    public int getProgress() {
        return progress;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}
