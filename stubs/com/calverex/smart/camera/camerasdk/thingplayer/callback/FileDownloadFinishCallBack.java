// Stand-in for the camera SDK's FileDownloadFinishCallBack, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface FileDownloadFinishCallBack {
    void onFinished(int sessionId, int requestId, String fileName, int index, int errCode, Object camera);
}
