// Stand-in for the IoT SDK's DeviceUpdateEventModel: the event of a device added (0) or removed (1).
package com.calverex.smart.interior.event;

public class DeviceUpdateEventModel {
    public String devId;
    public int mode;
}
