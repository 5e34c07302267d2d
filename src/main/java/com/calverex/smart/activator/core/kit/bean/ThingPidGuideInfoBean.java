/*
 * Serializable wrapper around one list of ThingPidGuideConfigBean; the list reference is stored
 * and returned as given, and serializing it needs that list and its elements to be serializable.
 */
package com.calverex.smart.activator.core.kit.bean;

import java.io.Serializable;
import java.util.List;

public class ThingPidGuideInfoBean implements Serializable {
    private List<ThingPidGuideConfigBean> guideInfo;

    public List<ThingPidGuideConfigBean> getGuideInfo() {
        return guideInfo;
    }

    public void setGuideInfo(List<ThingPidGuideConfigBean> guideInfo) {
        this.guideInfo = guideInfo;
    }

    @Override
    public String toString() {
        return "ThingPidGuideInfoBean{" +
                "guideInfo=" + guideInfo +
                '}';
    }
}
