/*
 * Carries the two inputs for accepting a share: a numeric id and a code string.
 */
package com.calverex.smart.device.share.bean;

import androidx.annotation.Keep;

@Keep
public class AcceptShareRequestBean {

    /**
     * Boxed Long, so it stays null when not set.
     */
    public Long gId;

    public String code;

    public String getCode() {
        return code;
    }

    public Long getGId() {
        return gId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGId(Long gId) {
        this.gId = gId;
    }

}
