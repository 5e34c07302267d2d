// Stand-in for the camera SDK's ICameraStatusUpdateCallback, named by IThingSmartCameraP2P.
package com.calverex.smart.android.camera.sdk.api;

public interface ICameraStatusUpdateCallback {
}
