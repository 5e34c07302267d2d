// Stand-in for the IoT SDK's VendorInfo: a Matter vendor's id and name.
package com.calverex.sdk.matter.model.bean;

public class VendorInfo {
    public int vendorId;
    public String name;
}
