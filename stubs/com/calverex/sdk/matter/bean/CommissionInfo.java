// Stand-in for the IoT SDK's CommissionInfo: where and how a bridged device is commissioned over the network.
package com.calverex.sdk.matter.bean;

import java.net.InetAddress;

public class CommissionInfo {
    private InetAddress ipAddress;
    private int port;
    private int vendorId;
    private int productId;
    private long passcode;

    public InetAddress getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }

    public int getVendorId() {
        return vendorId;
    }

    public int getProductId() {
        return productId;
    }

    public long getPasscode() {
        return passcode;
    }
}
