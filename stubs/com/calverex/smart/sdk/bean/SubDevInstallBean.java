// Stand-in for the IoT SDK's sub-device install code bean: a Zigbee sub-device's install code, MAC
// and maker, sent with a gateway's scan-code sub-device pairing.
package com.calverex.smart.sdk.bean;

public class SubDevInstallBean {
    public String installcode;

    public String mac;

    public String manufaturer_info;
}
