// Stand-in for the IoT SDK's MQ_401_SmartEnableUpdate: an MQTT report (protocol 401) that a smart
// scene changed, its data as JSON.
package com.calverex.smart.interior.device.confusebean;

import com.alibaba.fastjson.JSONObject;

public class MQ_401_SmartEnableUpdate {
    private JSONObject smartData;

    public JSONObject getSmartData() {
        return smartData;
    }
}
