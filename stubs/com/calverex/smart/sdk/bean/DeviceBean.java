// Stand-in for the IoT SDK's DeviceBean: a device bound to a home of the stand-in cloud.
package com.calverex.smart.sdk.bean;

public class DeviceBean implements java.io.Serializable {
    private String devId;
    private String name;
    private String productId;
    private long displayOrder;
    private ProductBean productBean = new ProductBean();

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }
}
