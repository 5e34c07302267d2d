// Stand-in for the IoT SDK's ThingGwSubDevActivatorBuilder: the gateway, time-out and listener of a
// sub-device pairing.
package com.calverex.smart.home.sdk.builder;

import com.calverex.smart.sdk.api.IThingSmartActivatorListener;

public class ThingGwSubDevActivatorBuilder {
    private String devId;
    private long timeOut;
    private IThingSmartActivatorListener listener;

    public ThingGwSubDevActivatorBuilder setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ThingGwSubDevActivatorBuilder setListener(IThingSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDevId() {
        return devId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public IThingSmartActivatorListener getListener() {
        return listener;
    }
    private java.util.Map<String, Object> extensions;
    private String reqType;
    private int type;
    private java.util.List<com.calverex.smart.sdk.bean.SubDevInstallBean> subInstallCodes;

    public ThingGwSubDevActivatorBuilder setExtensions(java.util.Map<String, Object> extensions) {
        this.extensions = extensions;
        return this;
    }

    public java.util.Map<String, Object> getExtensions() {
        return extensions;
    }

    /** The request's kind ("scan_code" when install codes are sent). */
    public String getReqType() {
        return reqType;
    }

    public void setReqType(String reqType) {
        this.reqType = reqType;
    }

    public ThingGwSubDevActivatorBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public java.util.List<com.calverex.smart.sdk.bean.SubDevInstallBean> getSubInstallCodes() {
        return subInstallCodes;
    }

    public void setSubInstallCodes(java.util.List<com.calverex.smart.sdk.bean.SubDevInstallBean> subInstallCodes) {
        this.subInstallCodes = subInstallCodes;
    }
}
