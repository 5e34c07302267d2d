/*
 * Relays every camera callback (audio and video frames, local video frames, recorded audio, events
 * and session status) to a ThingCameraListener held only through a WeakReference. This wrapper
 * therefore does not keep the target alive. Once the target has been garbage collected, each
 * callback is silently dropped.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public final class CameraEventListener implements ThingCameraListener {
    /**
     * Held weakly, so whoever registered the target must keep their own strong reference to it, or
     * callbacks stop after a garbage collection.
     */
    public final WeakReference<ThingCameraListener> listenerRef;

    public CameraEventListener(ThingCameraListener thingCameraListener) {
        listenerRef = new WeakReference<>(thingCameraListener);
    }

    @Override
    public void onAudioFrameRecved(int sessionId, ByteBuffer byteBuffer,
                                   ThingCameraAudioFrame thingCameraAudioFrame) {
        if (listenerRef.get() != null) {
            listenerRef.get().onAudioFrameRecved(sessionId, byteBuffer, thingCameraAudioFrame);
        }
    }

    @Override
    public void onAudioRecordReceived(ByteBuffer byteBuffer, int sampleRate, int channelCount) {
        if (listenerRef.get() != null) {
            listenerRef.get().onAudioRecordReceived(byteBuffer, sampleRate, channelCount);
        }
    }

    @Override
    public void onEventInfoReceived(int eventType, int eventId, long reserved, String extraData) {
        if (listenerRef.get() != null) {
            listenerRef.get().onEventInfoReceived(eventType, eventId, reserved, extraData);
        }
    }

    @Override
    public void onLocalVideoFrameRecved(int sessionId, ByteBuffer yuvData, ByteBuffer uvData, ByteBuffer vData, int width, int height) {
        if (listenerRef.get() != null) {
            listenerRef.get().onLocalVideoFrameRecved(sessionId, yuvData, uvData, vData, width, height);
        }
    }

    @Override
    public void onSessionStatusChanged(int sessionId, int status) {
        if (listenerRef.get() != null) {
            listenerRef.get().onSessionStatusChanged(sessionId, status);
        }
    }

    @Override
    public void onVideoFrameRecved(int sessionId, ByteBuffer yuvData, ByteBuffer uvData, ByteBuffer vData, ThingCameraVideoFrame thingCameraVideoFrame) {
        if (listenerRef.get() != null) {
            // The three buffers and the frame metadata are passed on by reference, in the order
            // they arrived.
            listenerRef.get().onVideoFrameRecved(sessionId, yuvData, uvData, vData, thingCameraVideoFrame);
        }
    }
}
