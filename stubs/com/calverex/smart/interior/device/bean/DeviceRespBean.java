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

    // The cached device's identity and links; the stand-in cloud fills none of them, and it keeps no
    // Matter devices.
    private String devId;
    private String productId;
    private String ownerId;
    private String localKey;
    private String nodeId;
    private double lat;
    private double lon;
    private Communication communication;

    public String getDevId() {
        return devId;
    }

    public String getProductId() {
        return productId;
    }

    public String getOwnerId() {
        return ownerId;
    }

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
