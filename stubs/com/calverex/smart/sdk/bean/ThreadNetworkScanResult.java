// Stand-in for the IoT SDK's ThreadNetworkScanResult: a Thread network that a device found, with its gateway.
package com.calverex.smart.sdk.bean;

public class ThreadNetworkScanResult {
    public String gwId;
}
