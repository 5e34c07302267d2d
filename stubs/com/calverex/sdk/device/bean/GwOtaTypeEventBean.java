// Stand-in for the IoT SDK's GwOtaTypeEventBean: a gateway's answer to the OTA type query for one
// of its sub-devices (the gateway, the sub-device's node id, the OTA type: 1 direct).
package com.calverex.sdk.device.bean;

public class GwOtaTypeEventBean {
    private String gatewayId;
    private String cid;
    private int type;

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
