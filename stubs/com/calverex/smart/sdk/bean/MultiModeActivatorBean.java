// Stand-in for the IoT SDK's multi-mode pairing bean: the device's uuid, MAC and address.
package com.calverex.smart.sdk.bean;

public class MultiModeActivatorBean {
    public String uuid;

    public String mac;

    public String address;
}
