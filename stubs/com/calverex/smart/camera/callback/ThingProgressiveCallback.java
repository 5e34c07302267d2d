// Stand-in for the camera SDK's ThingProgressiveCallback: a native camera call that reports its
// progress before it finishes.
package com.calverex.smart.camera.callback;

public interface ThingProgressiveCallback extends ThingFinishableCallback {
    void onProgress(int currentSize, int totalSize);
}
