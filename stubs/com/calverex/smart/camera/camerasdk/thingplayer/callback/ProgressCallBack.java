// Stand-in for the camera SDK's ProgressCallBack: the progress of a playback download.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface ProgressCallBack {
    void onProgress(int sessionId, int requestId, int pos, Object camera);
}
