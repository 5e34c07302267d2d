// Stand-in for the camera SDK's IDoorBellConfigDataSource (DoorBellConfig.dataSource): the app's
// per-device ring time-out (s) of a doorbell call, the default given.
package com.calverex.smart.android.camera.sdk.callback;

public interface IDoorBellConfigDataSource {
    int getDoorbellRingTimeOut(String devId, int defaultTimeOut);
}
