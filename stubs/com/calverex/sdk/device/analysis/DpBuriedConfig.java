// Stand-in for the IoT SDK's DpBuriedConfig: the device-control statistics settings, the JSON value
// "dp_buried" of the remote config "sdk:control" (which checks run, their time windows in seconds
// and the repeat count, and whether cached data points may overwrite a stale report).
package com.calverex.sdk.device.analysis;

import com.alibaba.fastjson.annotation.JSONField;

public class DpBuriedConfig {
    @JSONField(name = "check_lan")
    private boolean checkLan;
    @JSONField(name = "check_dps")
    private boolean checkDps;
    @JSONField(name = "l_a_time")
    private long lATime;
    @JSONField(name = "l_w_time")
    private long lWTime;
    @JSONField(name = "r_i_time")
    private long rITime;
    @JSONField(name = "r_cnt")
    private long rCnt;
    @JSONField(name = "enable_dp_overwrite")
    private boolean dpOverwrite;

    public boolean isCheckLan() {
        return checkLan;
    }

    public void setCheckLan(boolean checkLan) {
        this.checkLan = checkLan;
    }

    public boolean isCheckDps() {
        return checkDps;
    }

    public void setCheckDps(boolean checkDps) {
        this.checkDps = checkDps;
    }

    /** How long a connection must last to count as stable. */
    public long getL_a_time() {
        return lATime;
    }

    public void setL_a_time(long lATime) {
        this.lATime = lATime;
    }

    /** Within how long a reconnection counts as a flap. */
    public long getL_w_time() {
        return lWTime;
    }

    public void setL_w_time(long lWTime) {
        this.lWTime = lWTime;
    }

    /** Within how long the same data points published again count as a repeat. */
    public long getR_i_time() {
        return rITime;
    }

    public void setR_i_time(long rITime) {
        this.rITime = rITime;
    }

    /** How many repeats mark a device. */
    public long getR_cnt() {
        return rCnt;
    }

    public void setR_cnt(long rCnt) {
        this.rCnt = rCnt;
    }

    public boolean enableDpOverwrite() {
        return dpOverwrite;
    }

    public void setEnableDpOverwrite(boolean dpOverwrite) {
        this.dpOverwrite = dpOverwrite;
    }
}
