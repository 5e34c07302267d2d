// Stand-in for the IoT SDK's SwitchWifiResultBean: the answer to moving a device to another Wi-Fi network (no caller reads a member).
package com.calverex.smart.sdk.api.wifibackup.api.bean;

public class SwitchWifiResultBean {
}
