// Stand-in for the camera SDK's OnDragLocationCallback (CameraPTZLocationView's listener): where
// the PTZ location mark was dragged to, in fractions of the view's width and height.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnDragLocationCallback {
    void onLocationChanged(float widthPercent, float heightPercent);
}
