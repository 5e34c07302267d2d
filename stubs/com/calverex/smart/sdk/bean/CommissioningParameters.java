// Stand-in for the IoT SDK's CommissioningParameters: what a Matter commissioning takes (the connected
// device, its setup payload, the home, the pairing token, the Wi-Fi network, the gateway, the time-out).
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

import java.io.Serializable;

/**
 * Holds the inputs of a Matter commissioning and never changes once built. Builder collects the
 * values and build() copies each field into a new instance through the private constructor. A
 * builder can therefore build again without altering objects it already built. Any value never set
 * stays null, zero or false, and nothing is checked.
 */
public class CommissioningParameters implements Serializable {
    private ConnectResult connectResult;
    private DiscoveryResult discoveryResult;
    private SetupPayload setupPayload;
    private String ssid;
    private String password;
    private String token;
    private String gwId;
    private long spaceId;
    private long timeOut;
    private boolean attachToMatter;

    private CommissioningParameters(Builder builder) {
        connectResult = builder.connectResult;
        discoveryResult = builder.discoveryResult;
        setupPayload = builder.setupPayload;
        ssid = builder.ssid;
        password = builder.password;
        token = builder.token;
        gwId = builder.gwId;
        spaceId = builder.spaceId;
        timeOut = builder.timeOut;
        attachToMatter = builder.attachToMatter;
    }

    public ConnectResult getConnectResult() {
        return connectResult;
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getGwId() {
        return gwId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public boolean isAttachToMatter() {
        return attachToMatter;
    }

    public static class Builder {
        private ConnectResult connectResult;
        private DiscoveryResult discoveryResult;
        private SetupPayload setupPayload;
        private String ssid;
        private String password;
        private String token;
        private String gwId;
        private long spaceId;
        private long timeOut;
        private boolean attachToMatter;

        public Builder connectDeviceResult(ConnectResult connectResult) {
            this.connectResult = connectResult;
            return this;
        }

        public Builder discoveryResult(DiscoveryResult discoveryResult) {
            this.discoveryResult = discoveryResult;
            return this;
        }

        public Builder setupPayload(SetupPayload setupPayload) {
            this.setupPayload = setupPayload;
            return this;
        }

        public Builder ssid(String ssid) {
            this.ssid = ssid;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder gwId(String gwId) {
            this.gwId = gwId;
            return this;
        }

        public Builder spaceId(long spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public Builder timeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder attachToMatter(boolean attachToMatter) {
            this.attachToMatter = attachToMatter;
            return this;
        }

        public CommissioningParameters build() {
            return new CommissioningParameters(this);
        }
    }
}
