// Stand-in for the camera SDK's ICameraStatusUpdateCallback, named by IThingSmartCameraP2P: hears
// a camera session's new status (CameraStatusMachine tells it).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.bean.CameraStatus;

public interface ICameraStatusUpdateCallback {
    void update(CameraStatus status);
}
