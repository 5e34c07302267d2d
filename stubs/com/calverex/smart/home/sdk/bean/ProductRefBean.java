// Stand-in for the IoT SDK's ProductRefBean: a product's reference data as the cloud lists it.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class ProductRefBean implements Serializable {
    private java.util.Map<String, Object> configMetas;

    /** The product's configuration entries (such as "low_power_wakeup"). */
    public java.util.Map<String, Object> getConfigMetas() {
        return configMetas;
    }

    public void setConfigMetas(java.util.Map<String, Object> configMetas) {
        this.configMetas = configMetas;
    }

    private String productId;
    private long resptime;
    private com.calverex.smart.sdk.bean.ProductStandardConfig standardConfig;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /** When the cloud answered. */
    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

    /** The product's standard functions, as the cloud sends them with the reference data. */
    public com.calverex.smart.sdk.bean.ProductStandardConfig getStandardConfig() {
        return standardConfig;
    }

    public void setStandardConfig(com.calverex.smart.sdk.bean.ProductStandardConfig standardConfig) {
        this.standardConfig = standardConfig;
    }
}
