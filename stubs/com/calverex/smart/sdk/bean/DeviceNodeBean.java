// Stand-in for the IoT SDK's DeviceNodeBean: a device's Matter node as the cloud keeps it.
package com.calverex.smart.sdk.bean;

public class DeviceNodeBean {
    public String devId;
    public long nodeId;
    public long fabricId;
}
