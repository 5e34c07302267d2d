// Stand-in for the IoT SDK's "lightning" pairing search result: the activator beans hold it (its uuid and pid).
package com.calverex.smart.home.sdk.bean;

public class LightningSearchBean {
    private String uuid;
    private String pid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
