// Stand-in for the IoT SDK's ThingSecondaryListDataBean: the second batch answer of one home (the
// products' reference data and standard functions, the devices' business properties and the
// device relation), as the home loader parses it.
package com.calverex.sdk.home.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.ArrayList;
import java.util.List;

public class ThingSecondaryListDataBean {
    private List<ProductRefBean> productRefBeans = new ArrayList<>();
    private List<ProductStandardConfig> productStandardConfigs = new ArrayList<>();
    private List<DeviceBizPropBean> deviceBizPropBeans = new ArrayList<>();
    private String relation;

    public List<ProductRefBean> getProductRefBeans() {
        return productRefBeans;
    }

    public void setProductRefBeans(List<ProductRefBean> productRefBeans) {
        this.productRefBeans = productRefBeans;
    }

    public void addProductRef(List<ProductRefBean> refs) {
        if (refs != null) {
            productRefBeans.addAll(refs);
        }
    }

    public List<ProductStandardConfig> getProductStandardConfigs() {
        return productStandardConfigs;
    }

    public void setProductStandardConfigs(List<ProductStandardConfig> productStandardConfigs) {
        this.productStandardConfigs = productStandardConfigs;
    }

    public void addProductConfig(List<ProductStandardConfig> configs) {
        if (configs != null) {
            productStandardConfigs.addAll(configs);
        }
    }

    public List<DeviceBizPropBean> getDeviceBizPropBeans() {
        return deviceBizPropBeans;
    }

    public void setDeviceBizPropBeans(List<DeviceBizPropBean> deviceBizPropBeans) {
        this.deviceBizPropBeans = deviceBizPropBeans;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
