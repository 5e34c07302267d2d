package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.sdk.api.MatterActivatorCallback;

import java.io.Serializable;

/**
 * Gathers Wi-Fi credentials, a token, a setup payload, a gateway id, a space id, a timeout and a
 * listener for pairing, with setters that return this so they can be chained. toString prints
 * every field except the listener.
 */
public class PairMatterBuilder implements Serializable {
    private SetupPayload setupPayload;
    private String ssid;
    private String password;
    private String token;
    /**
     * Held in milliseconds; the default of 100000 is 100 seconds.
     */
    private long timeOut = 100000L;
    private long spaceId;

    private MatterActivatorCallback mListener;

    private String gwId;

    public PairMatterBuilder() {
    }

    public String getGwId() {

        return gwId;
    }

    public MatterActivatorCallback getListener() {
        return mListener;
    }

    public String getPassword() {
        return password;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public String getSsid() {
        return ssid;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    public PairMatterBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public PairMatterBuilder setListener(MatterActivatorCallback listener) {
        mListener = listener;
        return this;
    }

    public PairMatterBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public PairMatterBuilder setSetupPayload(SetupPayload setupPayload) {
        this.setupPayload = setupPayload;
        return this;
    }

    public PairMatterBuilder setSpaceId(long spaceId) {
        this.spaceId = spaceId;
        return this;
    }

    public PairMatterBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    /**
     * Takes seconds and stores milliseconds, so setTimeOut(30) makes getTimeOut return 30000. The
     * multiply uses long arithmetic. Since getTimeOut returns the converted value, passing its
     * result back in here would multiply by 1000 again.
     */
    public PairMatterBuilder setTimeOut(long timeOut) {
        this.timeOut = (timeOut * 1000L);
        return this;
    }

    public PairMatterBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public String toString() {
        return "PairMatterBuilder{" +
                "setupPayload=" + setupPayload +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", timeOut=" + timeOut +
                ", token='" + token + '\'' +
                ", gwId='" + gwId + '\'' +
                ", spaceId=" + spaceId +
                '}';
    }
}
