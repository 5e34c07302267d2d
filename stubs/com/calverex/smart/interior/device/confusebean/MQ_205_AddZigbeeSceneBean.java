// Stand-in for the IoT SDK's MQ_205_AddZigbeeSceneBean: a gateway's MQTT report (protocol 205) of
// scenes written to its sub-devices.
package com.calverex.smart.interior.device.confusebean;

import java.util.List;

public class MQ_205_AddZigbeeSceneBean {
    private int action;
    private String devId;
    private List<String> cids;
    private List<Integer> retLs;

    public int getAction() {
        return action;
    }

    public String getDevId() {
        return devId;
    }

    public List<String> getCids() {
        return cids;
    }

    public List<Integer> getRetLs() {
        return retLs;
    }
}
