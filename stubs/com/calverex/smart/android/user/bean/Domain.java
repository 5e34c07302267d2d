// Stand-in for the IoT SDK's Domain bean: the cloud region an account belongs to.
package com.calverex.smart.android.user.bean;

public class Domain {
    private String regionCode;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
