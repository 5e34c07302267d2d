// Stand-in for the IoT SDK's NocChainInfo: the fabric and node of a device's operational certificate chain.
package com.calverex.smart.sdk.bean;

public class NocChainInfo {
    public long fabricId;
    public long nodeId;
}
