// Stand-in for the IoT SDK's DevUpdateEventModel: the event of a device's information changing.
package com.calverex.smart.interior.event;

public class DevUpdateEventModel {
    public final int mode;
    public final String devId;
    public final String gwId;

    public DevUpdateEventModel(int mode, String devId, String gwId) {
        this.mode = mode;
        this.devId = devId;
        this.gwId = gwId;
    }
}
