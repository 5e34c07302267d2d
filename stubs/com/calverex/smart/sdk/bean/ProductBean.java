// Stand-in for the IoT SDK's ProductBean: the product a device is made from.
package com.calverex.smart.sdk.bean;

public class ProductBean implements java.io.Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String category;

    /** The product's category (such as "sp", a camera). */
    public String getCategory() {
        return category;
    }
}
