/*
 * Carries one device's id, dps string, dps time and online flag across the channel.
 */
package com.calverex.sdk.yu.api.bean;

import androidx.annotation.Keep;

@Keep
public class YuChannelDevStatusBean {
    public String devId;
    public String dps;
    public String dpsTime;
    public boolean online;

    /**
     * Unlike the other constructors, this one leaves online at the Java default of false; none of
     * the constructors set dpsTime.
     */
    public YuChannelDevStatusBean() {
    }

    public YuChannelDevStatusBean(String devId, String dps) {
        this.devId = devId;
        this.dps = dps;
        this.online = true;
    }

    public YuChannelDevStatusBean(String devId, String dps, boolean online) {
        this.devId = devId;
        this.dps = dps;
        this.online = online;
    }


    public YuChannelDevStatusBean(String devId) {
        this.devId = devId;
        this.online = true;
    }
}
