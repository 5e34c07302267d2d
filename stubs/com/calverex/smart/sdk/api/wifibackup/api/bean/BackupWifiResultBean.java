// Stand-in for the IoT SDK's BackupWifiResultBean: the answer to setting a device's backup Wi-Fi networks (no caller reads a member).
package com.calverex.smart.sdk.api.wifibackup.api.bean;

public class BackupWifiResultBean {
}
