// Stand-in for the IoT SDK's BackupWifiListInfo: a device's backup Wi-Fi networks (no caller reads a member).
package com.calverex.smart.sdk.api.wifibackup.api.bean;

public class BackupWifiListInfo {
}
