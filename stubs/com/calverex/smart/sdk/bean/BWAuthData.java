// Stand-in for the IoT SDK's authentication data of a beacon Wi-Fi advertisement, as it is sent
// to the cloud.
package com.calverex.smart.sdk.bean;

public class BWAuthData {
    private String random;
    private String sign;
    private String mac;

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
