/*
 * Mutable holder for an access flag and a jump URL.
 */
package com.calverex.smart.device.detail.bean;

import androidx.annotation.Keep;

@Keep
public class RecommendGoodsBean {

    /**
     * Boxed Boolean, so it is null until set; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean access;
    public String jumpUrl;

    public Boolean getAccess() {
        return access;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setAccess(Boolean access) {
        this.access = access;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
