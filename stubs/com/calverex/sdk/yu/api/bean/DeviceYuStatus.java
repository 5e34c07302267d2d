// Stand-in for the IoT SDK's channel status of a device (passed through whole).
package com.calverex.sdk.yu.api.bean;

public class DeviceYuStatus {
}
