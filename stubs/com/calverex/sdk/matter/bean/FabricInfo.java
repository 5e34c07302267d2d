// Stand-in for the IoT SDK's FabricInfo: the home's Matter fabric (its ids, owner and certificates).
package com.calverex.sdk.matter.bean;

public class FabricInfo {
    public long fabricId;
    public long nodeId;
    public long ownerId;
    public String rcac;
    public String icac;
    public String noc;
}
