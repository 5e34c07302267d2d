// Stand-in for the IoT SDK's product of a device being paired: its id and name.
package com.calverex.smart.home.sdk.bean;

public class ConfigProductInfoBean {
    private String productId;
    private String name;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
