// Stand-in for the camera SDK's CameraPushDataBean, which no file of this build holds: a camera's
// push message of protocol 43 over MQTT (a doorbell ring: the device, the event type and data, the
// sub-device's node id, the push and data times), as DoorBellManager reads it.
package com.calverex.smart.android.camera.api.bean;

public class CameraPushDataBean {
    private String devId;
    private String etype;
    private String edata;
    private String cid;
    private long timestamp;
    private Long dataTimestamp;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getEtype() {
        return etype;
    }

    public void setEtype(String etype) {
        this.etype = etype;
    }

    public String getEdata() {
        return edata;
    }

    public void setEdata(String edata) {
        this.edata = edata;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getDataTimestamp() {
        return dataTimestamp;
    }

    public void setDataTimestamp(Long dataTimestamp) {
        this.dataTimestamp = dataTimestamp;
    }
}
