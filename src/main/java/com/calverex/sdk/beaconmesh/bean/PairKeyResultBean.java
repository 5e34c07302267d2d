/*
 * Mutable result record for a pair-key request, filled through setters after the no-argument
 * constructor: a mac, the pair key, an error code and a success flag.
 */
package com.calverex.sdk.beaconmesh.bean;

import androidx.annotation.NonNull;

public class PairKeyResultBean {
    private String errorCode;

    private String mac;

    private String pairKey;

    /**
     * Stays false until setSuccess is called, and nothing here ties it to errorCode or pairKey, so
     * whoever fills the bean must keep the four fields consistent.
     */
    private boolean success;

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getMac() {
        return this.mac;
    }

    public String getPairKey() {
        return this.pairKey;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPairKey(String pairKey) {
        this.pairKey = pairKey;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    @NonNull
    public String toString() {
        return "PairKeyResultBean{mac='" + this.mac + '\'' + ", pairKey='" + this.pairKey + '\'' + ", errorCode='" + this.errorCode + '\'' + ", success=" + this.success + '}';
    }
}
