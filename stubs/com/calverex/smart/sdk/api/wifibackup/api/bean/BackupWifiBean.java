// Stand-in for the IoT SDK's BackupWifiBean: a backup Wi-Fi network of a device (no caller reads a member).
package com.calverex.smart.sdk.api.wifibackup.api.bean;

public class BackupWifiBean {
}
