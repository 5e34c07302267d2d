// Stand-in for the IoT SDK's ProductPanelInfoBean: the control-panel (UI) information of one
// product.
package com.calverex.smart.sdk.bean;

public class ProductPanelInfoBean {
    private String productId;
    private String uiInfo;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(String uiInfo) {
        this.uiInfo = uiInfo;
    }
}
