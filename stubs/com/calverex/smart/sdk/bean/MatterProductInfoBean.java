// Stand-in for the IoT SDK's MatterProductInfoBean: the cloud's product of another maker's Matter device.
package com.calverex.smart.sdk.bean;

public class MatterProductInfoBean {
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
