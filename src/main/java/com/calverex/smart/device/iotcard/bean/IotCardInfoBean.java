/*
 * Data holder for an IoT SIM card's status: its ICCID, data usage figures, and whether usage has
 * gone over the limit.
 */
package com.calverex.smart.device.iotcard.bean;

import androidx.annotation.Keep;

@Keep
public class IotCardInfoBean {
    /**
     * Boxed Long, like surplus, usable and used, so each can be null when the value is absent.
     * Unboxing any of them into a long without a null check throws NullPointerException.
     */
    public Long exceedLimit;
    /**
     * 是否出现超额使用
     */
    public boolean flowOut;
    /**
     * ICCID 集成通信卡识别码
     */
    public String iccid;
    /**
     * 总剩余流量
     */
    public Long surplus;
    /**
     * 可用流量
     */
    public Long usable;
    /**
     * 已用流量
     */
    public Long used;

    public Long getExceedLimit() {
        return this.exceedLimit;
    }

    public String getIccid() {
        return this.iccid;
    }

    public Long getSurplus() {
        return this.surplus;
    }

    public Long getUsable() {
        return this.usable;
    }

    public Long getUsed() {
        return this.used;
    }

    public boolean isFlowOut() {
        return this.flowOut;
    }

    public void setExceedLimit(Long exceedLimit) {
        this.exceedLimit = exceedLimit;
    }

    public void setFlowOut(boolean flowOut) {
        this.flowOut = flowOut;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setSurplus(Long surplus) {
        this.surplus = surplus;
    }

    public void setUsable(Long usable) {
        this.usable = usable;
    }

    public void setUsed(Long used) {
        this.used = used;
    }
}
