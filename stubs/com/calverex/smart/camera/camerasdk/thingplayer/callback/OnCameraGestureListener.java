// Stand-in for the camera SDK's older OnCameraGestureListener, which the monitor adapts to its
// click listener: the touch on the picture that ends.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnCameraGestureListener {
    void onActionUp();
}
