/*
 * Mutable holder for an alarm quota result; PushAlarmBusiness passes this class as the result type
 * for both the SMS and the phone times-count requests.
 */
package com.calverex.smart.personal.message.core.bean;

public class AlarmTimesCount {
    /**
     * A primitive long, so it reads 0 until the setter is called.
     */
    private long expireDate;

    private String packageDesc;

    private String packageStatus;

    /**
     * A primitive int, so it reads 0 when the response never set it.
     */
    private int remainingTimes;

    public long getExpireDate() {
        return expireDate;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public String getPackageStatus() {
        return packageStatus;
    }

    public int getRemainingTimes() {
        return remainingTimes;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public void setPackageStatus(String packageStatus) {
        this.packageStatus = packageStatus;
    }

    public void setRemainingTimes(int remainingTimes) {
        this.remainingTimes = remainingTimes;
    }
}
