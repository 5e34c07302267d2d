/*
 * Describes one device by id, name, icon URL and product id, plus a boolean inRule flag, as public
 * fields with plain accessors.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

@Keep
public class PanelLinkageDeviceBean {

    public String devId;
    public String name;
    public String iconUrl;
    public String productId;
    /**
     * This flag is primitive, so it reads false until set and, unlike a Boolean, cannot mark a
     * missing value.
     */
    public boolean inRule;

    public String getDevId() {
        return devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public boolean isInRule() {
        return inRule;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setInRule(boolean inRule) {
        this.inRule = inRule;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
