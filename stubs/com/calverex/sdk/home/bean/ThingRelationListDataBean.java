// Stand-in for the IoT SDK's ThingRelationListDataBean: a home's device relation and device order
// as the cloud answers them.
package com.calverex.sdk.home.bean;

import java.util.List;

public class ThingRelationListDataBean {
    private String relation;
    private List<DeviceSortResponseBean> deviceSortResponseBeanList;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<DeviceSortResponseBean> getDeviceSortResponseBeanList() {
        return deviceSortResponseBeanList;
    }

    public void setDeviceSortResponseBeanList(List<DeviceSortResponseBean> deviceSortResponseBeanList) {
        this.deviceSortResponseBeanList = deviceSortResponseBeanList;
    }
}
