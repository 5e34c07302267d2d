// Stand-in for the IoT SDK's ThreadNetworkInfoBean: a gateway's Thread network (its dataset and
// extended PAN id, and whether the gateway is bound in the cloud).
package com.calverex.smart.sdk.bean;

import java.io.Serializable;

public class ThreadNetworkInfoBean implements Serializable {
    private String dataSet;
    private String extendedPanId;
    private boolean cloudBind;

    public String getDataSet() {
        return dataSet;
    }

    public void setDataSet(String dataSet) {
        this.dataSet = dataSet;
    }

    public String getExtendedPanId() {
        return extendedPanId;
    }

    public void setExtendedPanId(String extendedPanId) {
        this.extendedPanId = extendedPanId;
    }

    public boolean isCloudBind() {
        return cloudBind;
    }

    public void setCloudBind(boolean cloudBind) {
        this.cloudBind = cloudBind;
    }
}
