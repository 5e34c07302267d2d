// Stand-in for the IoT SDK's ShareIdBean: the ids of the devices to share in one request.
package com.calverex.smart.sdk.bean;

import java.util.List;

public class ShareIdBean {
    private List<String> devIds;

    public List<String> getDevIds() {
        return devIds;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }
}
