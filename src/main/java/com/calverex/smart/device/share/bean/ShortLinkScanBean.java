/*
 * Result of scanning a share short link: a response code, an action name, a deploy string and an
 * untyped action payload.
 */
package com.calverex.smart.device.share.bean;

import androidx.annotation.Keep;

@Keep
public class ShortLinkScanBean {

    /**
     * actionData : {"resId":"11","appId":"1","resType":0,"resIcon":"234","resName":"acc","nickName":"nic","shareSource":6}
     * code : 200
     * actionName : deviceShare
     */
    public Object actionData;

    /**
     * The code is held as a string rather than a number, so compare it as text.
     */
    public String code;

    public String actionName;

    public String deploy;

    /**
     * Returns the payload as whatever object was stored, so callers must cast or convert it
     * themselves.
     */
    public Object getActionData() {
        return actionData;
    }

    public String getActionName() {
        return actionName;
    }

    public String getCode() {
        return code;
    }

    public String getDeploy() {
        return deploy;
    }

    public void setActionData(Object actionData) {
        this.actionData = actionData;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeploy(String deploy) {
        this.deploy = deploy;
    }
}
