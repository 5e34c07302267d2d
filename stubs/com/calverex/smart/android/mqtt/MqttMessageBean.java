// Stand-in for the IoT SDK's MqttMessageBean: one message that the cloud's MQTT channel delivered
// (its protocol number and JSON data).
package com.calverex.smart.android.mqtt;

import com.alibaba.fastjson.JSONObject;

public class MqttMessageBean {
    private int protocol;
    private String dataId;
    private boolean fromCloud;
    private JSONObject data;

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public String getDataId() {
        return dataId;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
