// Stand-in for the IoT SDK's GroupRespBean: a group as the cloud answers its creation.
package com.calverex.smart.interior.device.bean;

public class GroupRespBean {

    private long id;
    private String localId;
    private long resptime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The group's id on its gateway. */
    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /** When the cloud answered. */
    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }
}
