// Stand-in for the IoT SDK's CloudZigbeeGroupCreateBean: a Zigbee group the cloud made (its id and
// its local id on the gateway).
package com.calverex.smart.sdk.bean;

public class CloudZigbeeGroupCreateBean {
    private long groupId;
    private String localId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }
}
