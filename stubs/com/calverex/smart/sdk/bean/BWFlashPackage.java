// Stand-in for the IoT SDK's beacon Wi-Fi device data: its advertisement and its flash key.
package com.calverex.smart.sdk.bean;

public class BWFlashPackage {
    private BWAdvData advData;
    private BWFlashData flashData;

    public void setBWAdvData(BWAdvData advData) {
        this.advData = advData;
    }

    public void setBWFlashData(BWFlashData flashData) {
        this.flashData = flashData;
    }
}
