// Stand-in for the IoT SDK's kind of BLE scan request (one that adds a scan).
package com.calverex.sdk.blescan;

public enum FilterTypeEnum {
    ADD
}
