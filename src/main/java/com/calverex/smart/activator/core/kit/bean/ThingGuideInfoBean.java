/*
 * Wraps a single list of ThingGuideConfigBean entries; the setter stores the caller's list
 * reference and the getter returns that same list, which is null until set.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.util.List;

public class ThingGuideInfoBean {
    private List<ThingGuideConfigBean> activatorLeadList;

    public List<ThingGuideConfigBean> getActivatorLeadList() {
        return activatorLeadList;
    }

    public void setActivatorLeadList(List<ThingGuideConfigBean> activatorLeadList) {
        this.activatorLeadList = activatorLeadList;
    }

    @Override
    public String toString() {
        return "ThingGuideInfoBean{" +
                "activatorLeadList=" + activatorLeadList +
                '}';
    }
}
