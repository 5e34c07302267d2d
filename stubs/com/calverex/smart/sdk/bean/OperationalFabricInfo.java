// Stand-in for the IoT SDK's OperationalFabricInfo: one fabric that a Matter device belongs to.
package com.calverex.smart.sdk.bean;

public class OperationalFabricInfo {
    public int vendorId;
    public int fabricIndex;
    public long fabricId;
    public long nodeId;
    public String label;
}
