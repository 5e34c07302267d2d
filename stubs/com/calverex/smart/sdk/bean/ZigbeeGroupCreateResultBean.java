// Stand-in for the IoT SDK's ZigbeeGroupCreateResultBean: what a gateway answers when devices join
// or leave a Zigbee group (the devices that failed and their error codes).
package com.calverex.smart.sdk.bean;

import java.util.List;
import java.util.Map;

public class ZigbeeGroupCreateResultBean {
    private List<String> failure;
    private Map<String, Integer> errorCode;

    public List<String> getFailure() {
        return failure;
    }

    public void setFailure(List<String> failure) {
        this.failure = failure;
    }

    public Map<String, Integer> getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Map<String, Integer> errorCode) {
        this.errorCode = errorCode;
    }
}
