// Stand-in for the IoT SDK's SigMeshSearchDeviceBean: a SIG mesh device found by a BLE search.
package com.calverex.smart.android.blemesh.bean;

public class SigMeshSearchDeviceBean extends SearchDeviceBean {
}
