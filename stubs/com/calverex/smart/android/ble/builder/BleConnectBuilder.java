// Stand-in for the IoT SDK's BleConnectBuilder: which device to connect to over Bluetooth, and how
// long to look for it.
package com.calverex.smart.android.ble.builder;

public class BleConnectBuilder {
    public enum Level {
        NORMAL, FORCE
    }

    private String devId;
    private boolean directConnect;
    private long scanTimeout;
    private Level level = Level.NORMAL;

    public BleConnectBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public BleConnectBuilder setDirectConnect(boolean directConnect) {
        this.directConnect = directConnect;
        return this;
    }

    /** How long the phone looks for the device before the connection fails, in milliseconds. */
    public BleConnectBuilder setScanTimeout(long scanTimeout) {
        this.scanTimeout = scanTimeout;
        return this;
    }

    public long getScanTimeout() {
        return scanTimeout;
    }

    public BleConnectBuilder setLevel(Level level) {
        this.level = level;
        return this;
    }
}
