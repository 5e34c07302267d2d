// Stand-in for the camera SDK's OnRenderDirectionCallback (RockerHelper's listener): the direction
// that a long press on the picture drags to, and its end.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OnRenderDirectionCallback {
    void onUp();

    void onDown();

    void onLeft();

    void onRight();

    void onCancel();
}
