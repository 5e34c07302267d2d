/*
 * Bundles a bindMaxValue number, one multiGroup object and a list of parent rules, with public
 * fields and plain accessors.
 */
package com.calverex.smart.device.multicontrol.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PanelMultiGroupLinkBean {

    /**
     * This boxed Integer starts at 0 on construction, but the setter accepts null. The getter
     * returns the Integer without unboxing, so callers that unbox it must check for null first.
     */
    public Integer bindMaxValue = 0;
    public GroupMultiExprBean multiGroup;
    public List<PanelMultiExprParentRules> parentRules;

    public Integer getBindMaxValue() {
        return bindMaxValue;
    }

    public GroupMultiExprBean getMultiGroup() {
        return multiGroup;
    }

    public List<PanelMultiExprParentRules> getParentRules() {
        return parentRules;
    }

    public void setBindMaxValue(Integer bindMaxValue) {
        this.bindMaxValue = bindMaxValue;
    }

    public void setMultiGroup(GroupMultiExprBean multiGroup) {
        this.multiGroup = multiGroup;
    }

    public void setParentRules(List<PanelMultiExprParentRules> parentRules) {
        this.parentRules = parentRules;
    }
}
