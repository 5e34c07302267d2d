// Stand-in for the IoT SDK's ProductRefBean: a product's reference data as the cloud lists it.
package com.calverex.smart.home.sdk.bean;

import java.io.Serializable;

public class ProductRefBean implements Serializable {
    private java.util.Map<String, Object> configMetas;

    /** The product's configuration switches (such as "low_power_sub_device"). */
    public java.util.Map<String, Object> getConfigMetas() {
        return configMetas;
    }
}
