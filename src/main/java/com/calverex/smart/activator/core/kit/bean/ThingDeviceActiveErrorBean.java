/*
 * Mutable record of one failure: an id, a ThingDeviceActiveModeEnum mode, a code and a message
 * string, and a retry flag, each stored and returned unchanged.
 */
package com.calverex.smart.activator.core.kit.bean;

import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum;

/**
 * @description: 配网失败数据结构
 */
public class ThingDeviceActiveErrorBean {

    private String id;
    private ThingDeviceActiveModeEnum mode;
    private String errCode;
    private String errMsg;
    /**
     * Explicitly false until setCanRetry is called; because the field is named isCanRetry, the
     * accessors are isCanRetry and setCanRetry, and toString labels it isCanRetry.
     */
    private boolean isCanRetry = false;


    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getId() {
        return id;
    }

    public ThingDeviceActiveModeEnum getMode() {
        return mode;
    }

    public boolean isCanRetry() {
        return isCanRetry;
    }

    public void setCanRetry(boolean canRetry) {
        isCanRetry = canRetry;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(ThingDeviceActiveModeEnum mode) {
        this.mode = mode;
    }

    @Override
    public String toString() {
        // Not Serializable, unlike ThingDeviceActiveLimitBean; the mode prints through the enum's
        // own toString.
        return "ThingDeviceActiveErrorBean{" +
                "id='" + id + '\'' +
                ", mode=" + mode +
                ", errCode='" + errCode + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", isCanRetry=" + isCanRetry +
                '}';
    }
}
