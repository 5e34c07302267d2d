// Stand-in for the camera SDK's FileDownLoadProgressCallBack, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface FileDownLoadProgressCallBack {
    void onProgress(int sessionId, int requestId, int pos, String fileName, Object camera);
}
