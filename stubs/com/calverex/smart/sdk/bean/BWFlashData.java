// Stand-in for the IoT SDK's flash key of a beacon Wi-Fi device, as the cloud answers it.
package com.calverex.smart.sdk.bean;

public class BWFlashData {
    private String mac;
    private String uuid;
    private String key;

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
