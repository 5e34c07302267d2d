// Stand-in for the IoT SDK's CurrentWifiInfoBean: the Wi-Fi a device is on (its network type and
// the JSON the device sent, whose "flags" tell what may be changed).
package com.calverex.smart.sdk.api.wifibackup.api.bean;

public class CurrentWifiInfoBean {
    private int network;
    private String originJSONString;

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getOriginJSONString() {
        return originJSONString;
    }

    public void setOriginJSONString(String originJSONString) {
        this.originJSONString = originJSONString;
    }
}
