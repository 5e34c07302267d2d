// Stand-in for the camera SDK's AbsP2pCameraListener: frames and session states of a P2P camera.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener {
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                      int width, int height, int frameRate, int isKeyFrame,
                                      long timestamp, long progress, long duration, Object camera) {
    }

    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }
}
