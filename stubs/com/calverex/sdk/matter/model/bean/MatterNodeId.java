// Stand-in for the IoT SDK's MatterNodeId: a node id that the cloud allots, with its CASE tags.
package com.calverex.sdk.matter.model.bean;

public class MatterNodeId {
    public long nodeId;
    public long[] cats;
}
