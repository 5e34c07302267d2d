// Stand-in for the IoT SDK's DeviceRespBean: a device as the cloud answers it and the phone's device
// cache keeps it: its meta data and data points.
package com.calverex.smart.interior.device.bean;

import java.util.Map;

public class DeviceRespBean {
    private Map<String, Object> meta;
    private Map<String, Object> dps;

    public DeviceRespBean() {
    }

    public DeviceRespBean(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    private String devId;
    private String productId;
    private String productVer;
    private String ownerId;
    private Map<String, Long> dpsTime;
    private boolean cloudOnline;
    private long activeTime;
    private com.calverex.smart.home.sdk.bean.DeviceBizPropBean deviceBizPropBean;

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }
    // The cached device's identity and links; the stand-in cloud fills none of them, and it keeps no
    // Matter devices.
    private String localKey;
    private String nodeId;
    private double lat;
    private double lon;
    private Communication communication;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductVer() {
        return productVer;
    }

    public void setProductVer(String productVer) {
        this.productVer = productVer;
    }

    /** The home (or owner) the device belongs to. */
    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /** When each data point was last reported (milliseconds). */
    public Map<String, Long> getDpsTime() {
        return dpsTime;
    }

    public void setDpsTime(Map<String, Long> dpsTime) {
        this.dpsTime = dpsTime;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }

    public void setCloudOnline(boolean cloudOnline) {
        this.cloudOnline = cloudOnline;
    }

    /** When the device was paired (seconds). */
    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public com.calverex.smart.home.sdk.bean.DeviceBizPropBean getDeviceBizPropBean() {
        return deviceBizPropBean;
    }

    public void setDeviceBizPropBean(com.calverex.smart.home.sdk.bean.DeviceBizPropBean deviceBizPropBean) {
        this.deviceBizPropBean = deviceBizPropBean;
    }

    /** One way the device communicates, by its CommunicationEnum number. */
    public String getLocalKey() {
        return localKey;
    }

    public String getNodeId() {
        return nodeId;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public Communication getCommunication() {
        return communication;
    }

    public boolean isMatter() {
        return false;
    }

    public boolean isThingMatter() {
        return false;
    }

    public int getProtocolAttribute() {
        return 0;
    }

    /** The device that carries this one's messages (itself, or its gateway). */
    public static class Communication {
        private String communicationNode;

        public String getCommunicationNode() {
            return communicationNode;
        }
    }

    /** One way of sending a command to the device. */
    public static class CommunicationModuleT {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
