/*
 * Mutable holder for an accessory's device id, key, MAC and two integer codes, kept through
 * shrinking by @Keep.
 */
package com.calverex.smart.device.accessories.bean;

import androidx.annotation.Keep;

@Keep
public class AccessoryBean {

    /**
     * Fields are public as well as exposed by accessors; setters do no checking, so nulls and any
     * int pass through.
     */
    public String devId;
    public String key;
    public int type;
    public int bizType;
    public String mac;

    public int getBizType() {
        return bizType;
    }

    public String getDevId() {
        return devId;
    }

    public String getKey() {
        return key;
    }

    public String getMac() {
        return mac;
    }

    public int getType() {
        return type;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setType(int type) {
        this.type = type;
    }
}
