// Stand-in for the IoT SDK's ThingMatterDeviceBean: a Matter device of a fabric (device id, node id,
// fabric id, network type, product, how it joined).
package com.calverex.smart.sdk.bean;

import com.calverex.smart.sdk.enums.MatterDeviceTypeEnum;

public class ThingMatterDeviceBean {
    private String devId;
    private long nodeId;
    private long fabricId;
    private String matterDevUuid;
    private String thingProductId;
    /** 0: the maker's own Matter device, 1: another maker's. */
    private int accessType;
    private MatterDeviceTypeEnum deviceTypeEnum = MatterDeviceTypeEnum.UN_KNOW;
    private boolean control;
    private boolean cloudOnline;
    private boolean belongGateway;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public long getFabricId() {
        return fabricId;
    }

    public void setFabricId(long fabricId) {
        this.fabricId = fabricId;
    }

    public String getMatterDevUuid() {
        return matterDevUuid;
    }

    public void setMatterDevUuid(String matterDevUuid) {
        this.matterDevUuid = matterDevUuid;
    }

    public String getThingProductId() {
        return thingProductId;
    }

    public void setThingProductId(String thingProductId) {
        this.thingProductId = thingProductId;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public boolean isThingMatter() {
        return accessType == 0;
    }

    public MatterDeviceTypeEnum getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public void setDeviceTypeEnum(MatterDeviceTypeEnum deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public void setCloudOnline(boolean cloudOnline) {
        this.cloudOnline = cloudOnline;
    }

    public boolean isBelongGateway() {
        return belongGateway;
    }

    public void setBelongGateway(boolean belongGateway) {
        this.belongGateway = belongGateway;
    }
}
