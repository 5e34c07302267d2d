// Stand-in for the IoT SDK's MQ_1_ConnectStatusChangeBean: the MQTT message of a device's connection change.
package com.calverex.smart.interior.device.confusebean;

public class MQ_1_ConnectStatusChangeBean {
    private String devId;
    private String meshId;
    private int connectStatus;

    public String getDevId() {
        return devId;
    }

    public String getMeshId() {
        return meshId;
    }

    public int getConnectStatus() {
        return connectStatus;
    }
}
