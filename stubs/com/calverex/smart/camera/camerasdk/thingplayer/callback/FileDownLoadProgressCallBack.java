// Stand-in for the camera SDK's FileDownLoadProgressCallBack, named by IThingSmartCameraP2P.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface FileDownLoadProgressCallBack {
}
