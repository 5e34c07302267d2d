// Stand-in for the IoT SDK's mesh SearchDeviceBean: a mesh device found by a scan (parsed from the
// scan's data).
package com.calverex.smart.android.blemesh.bean;

public class SearchDeviceBean {
}
