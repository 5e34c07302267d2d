// Stand-in for the IoT SDK's ConnectedNode: a Matter node with an open session (fabric, node, device
// pointer, operational name and device id).
package com.calverex.sdk.matter.presenter.connect.bean;

public class ConnectedNode {
    public final long fabricId;
    public final long nodeId;
    public final long devicePointer;
    public final String operationalName;
    public final String devId;

    public ConnectedNode(long fabricId, long nodeId, long devicePointer, String operationalName, String devId) {
        this.fabricId = fabricId;
        this.nodeId = nodeId;
        this.devicePointer = devicePointer;
        this.operationalName = operationalName;
        this.devId = devId;
    }
}
