/*
 * Callback contract for a session-based media source: it reports session status changes and
 * delivers decoded video as separate Y, U and V planes and audio as PCM, each tagged with its
 * session id.
 */
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

@Keep
public interface IRegistorIOTCListener {

    void onSessionStatusChanged(Object sender, int sessionId, int status);

    void receiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo info, Object reserver2);

    void receivePCMData(int sessionId, ByteBuffer pcm, ThingAudioFrameInfo info, Object reserver2);

    /**
     * Empty by default, so implementers override it only when they need locally produced frames,
     * which arrive with plain width and height instead of a frame-info object.
     */
    default void receiveLocalVideoFrame(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
    }
}
