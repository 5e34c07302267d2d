/*
 * Holds one migration record: a source id, a target id and the target's name, a millisecond time
 * stamp, a status and a failure code. All fields are public and have plain getters and setters,
 * and @Keep keeps code shrinking from removing or renaming them.
 */
package com.calverex.smart.device.migration.bean;

import androidx.annotation.Keep;

@Keep
public class MigrationInfo {
    public String targetGwId;
    public String sourceGwId;
    public String targetGwName;
    /**
     * This field is boxed, so it stays null until it is set, unlike the primitive long that the
     * getter returns.
     */
    public Long currentTimeMillis;
    public String status;
    public String failedCode;

    /**
     * The getter unboxes the Long, so calling it before the time has been set throws a
     * NullPointerException.
     */
    public long getCurrentTimeMillis() {
        return currentTimeMillis;
    }

    public String getFailedCode() {
        return failedCode;
    }

    public String getSourceGwId() {
        return sourceGwId;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetGwId() {
        return targetGwId;
    }

    public String getTargetGwName() {
        return targetGwName;
    }

    public void setCurrentTimeMillis(Long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setFailedCode(String failedCode) {
        this.failedCode = failedCode;
    }

    public void setSourceGwId(String sourceGwId) {
        this.sourceGwId = sourceGwId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTargetGwId(String targetGwId) {
        this.targetGwId = targetGwId;
    }

    public void setTargetGwName(String targetGwName) {
        this.targetGwName = targetGwName;
    }
}
