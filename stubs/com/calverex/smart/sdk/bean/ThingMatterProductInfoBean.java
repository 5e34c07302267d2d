// Stand-in for the IoT SDK's ThingMatterProductInfoBean: the cloud's name and icon of a Matter
// product.
package com.calverex.smart.sdk.bean;

public class ThingMatterProductInfoBean {
    public String name;
    public String icon;
}
