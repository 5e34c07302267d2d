// Stand-in for the camera SDK's OnRenderZoomListener (the monitor's zoom listener): the picture's
// free zoom and its current scale.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnRenderZoomListener {
    void onZoomFree(float freeStatus, float currentVideoScale);
}
