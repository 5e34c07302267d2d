// Stand-in for the camera SDK's AbsP2pCameraListener: frames and session states of a P2P camera;
// a listener of the SDK's OnP2PCameraListener that hears nothing until a member is overridden.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener implements OnP2PCameraListener {
    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                      int width, int height, int frameRate, int isKeyFrame,
                                      long timestamp, long progress, long duration, Object camera) {
    }

    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v,
                                      ThingVideoFrameInfo info, Object camera) {
    }

    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] buf, int length, int frameInfo,
                                              byte[] frameRawInfo, boolean aacData, int reserve2) {
    }

    @Override
    public void onReceiveAudioBufferData(int sessionId, int buf, int length, long timestamp, long type,
                                         long reserve2) {
    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int length) {
    }

    @Override
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }
}
