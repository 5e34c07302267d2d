/*
 * Holds the settings for connecting a device: a setup payload, a timeout, a gateway id, a space
 * id, a support intent and two kinds of callback. Every setter but setCallback returns the same
 * instance, so calls can be chained, and each getter returns exactly what was last set. Fields
 * that are never set stay null or zero. toString prints the payload, timeout, gateway id, space id
 * and the deprecated callback, but leaves out the connect callback and the support intent.
 */
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;
import com.calverex.smart.sdk.api.IThingConnectDeviceCallback;
import com.calverex.smart.sdk.api.IThingMatterSupportIntent;
import com.calverex.smart.sdk.api.MatterDiscoveryCallback;

import java.io.Serializable;

public class ConnectDeviceBuilder implements Serializable {

    private SetupPayload setupPayload;
    private long timeout;
    private String gwId;
    private IThingConnectDeviceCallback deviceCallback;
    /**
     * Stored apart from deviceCallback: getCallback reads this field and getConnectCallback reads
     * the other, so setting one never fills in the other.
     */
    @Deprecated
    private MatterDiscoveryCallback callback;
    private long spaceId;

    private IThingMatterSupportIntent matterSupportIntent;

    public ConnectDeviceBuilder() {
    }

    public MatterDiscoveryCallback getCallback() {
        return callback;
    }

    public IThingConnectDeviceCallback getConnectCallback() {
        return deviceCallback;
    }

    public String getGwId() {
        return gwId;
    }

    public IThingMatterSupportIntent getMatterSupportIntent() {
        return matterSupportIntent;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Returns void, unlike the other setters, so it cannot be placed inside a call chain.
     */
    public void setCallback(MatterDiscoveryCallback callback) {
        this.callback = callback;
    }

    public ConnectDeviceBuilder setConnectCallback(IThingConnectDeviceCallback deviceCallback) {
        this.deviceCallback = deviceCallback;
        return this;
    }

    public ConnectDeviceBuilder setGwId(String gwId) {
        this.gwId = gwId;
        return this;
    }

    public ConnectDeviceBuilder setMatterSupportIntent(IThingMatterSupportIntent matterSupportIntent) {
        this.matterSupportIntent = matterSupportIntent;
        return this;
    }

    public ConnectDeviceBuilder setSetupPayload(SetupPayload setupPayload) {
        this.setupPayload = setupPayload;
        return this;
    }

    public ConnectDeviceBuilder setSpaceId(long spaceId) {
        this.spaceId = spaceId;
        return this;
    }

    /**
     * Stored as given with no unit conversion, unlike PairMatterBuilder.setTimeOut, which
     * multiplies by 1000.
     */
    public ConnectDeviceBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    @Override
    public String toString() {
        return "ConnectDeviceBuilder{" +
                "setupPayload=" + setupPayload +
                ", timeout=" + timeout +
                ", gwId=" + gwId +
                ", spaceId=" + spaceId +
                ", callback=" + callback +
                "}";
    }
}
