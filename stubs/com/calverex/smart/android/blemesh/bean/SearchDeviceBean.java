// Stand-in for the IoT SDK's SearchDeviceBean: a mesh device found by a BLE search.
package com.calverex.smart.android.blemesh.bean;

public class SearchDeviceBean {
}
