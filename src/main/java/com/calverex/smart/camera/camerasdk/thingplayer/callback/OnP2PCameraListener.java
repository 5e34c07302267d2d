/*
 * Callback contract for a P2P camera session, covering status changes, decoded YUV frames, raw
 * frames for a MediaCodec decoder, audio buffers and speaker echo PCM.
 */
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

@Keep
public interface OnP2PCameraListener {

    void onSessionStatusChanged(Object sender, int sessionId, int status);

    /**
     * Implementers must provide both overloads, because neither has a body: this one carries frame
     * details as loose values and the next one as a ThingVideoFrameInfo.
     */
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int numpy, int numpu, long timestamp, long reserver1, long type, Object reserver2);

    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo info, Object reserver2);

    void receiveFrameDataForMediaCodec(int sessionId, byte[] buf, int length, int frameInfo, byte[] frameRawInfo, boolean aacData, int reserve2);

    void onReceiveAudioBufferData(int sessionId, int buf, int length, long timestamp, long type, long reserve2);

    void onReceiveSpeakerEchoData(ByteBuffer pcm, int length);

    /**
     * Empty by default, so only listeners that care about event notifications need to override it.
     */
    default void onEventInfoReceived(int event, int error_code, long reserved, String strinfo) {
    }
}
