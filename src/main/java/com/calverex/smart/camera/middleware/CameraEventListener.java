package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

/**
 * Forwards camera callbacks to a weakly held listener, so this wrapper does not keep the listener
 * alive. Once the listener is collected, events are dropped without error.
 */
public final class CameraEventListener implements ThingCameraListener {
    public final WeakReference<ThingCameraListener> listenerRef;

    public CameraEventListener(ThingCameraListener thingCameraListener) {
        listenerRef = new WeakReference<>(thingCameraListener);
    }

    @Override
    public void onAudioFrameRecved(int i, ByteBuffer byteBuffer,
                                   ThingCameraAudioFrame thingCameraAudioFrame) {
        // Every callback uses this same check; nothing is queued for a listener that is gone.
        if (listenerRef.get() != null) {
            listenerRef.get().onAudioFrameRecved(i, byteBuffer, thingCameraAudioFrame);
        }
    }

    @Override
    public void onAudioRecordReceived(ByteBuffer byteBuffer, int i, int i2) {
        if (listenerRef.get() != null) {
            listenerRef.get().onAudioRecordReceived(byteBuffer, i, i2);
        }
    }

    @Override
    public void onEventInfoReceived(int i, int i2, long j, String str) {
        if (listenerRef.get() != null) {
            listenerRef.get().onEventInfoReceived(i, i2, j, str);
        }
    }

    @Override
    public void onLocalVideoFrameRecved(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i2, int i3) {
        if (listenerRef.get() != null) {
            listenerRef.get().onLocalVideoFrameRecved(i, byteBuffer, byteBuffer2, byteBuffer3, i2, i3);
        }
    }

    @Override
    public void onSessionStatusChanged(int i, int i2) {
        if (listenerRef.get() != null) {
            listenerRef.get().onSessionStatusChanged(i, i2);
        }
    }

    @Override
    public void onVideoFrameRecved(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, ThingCameraVideoFrame thingCameraVideoFrame) {
        if (listenerRef.get() != null) {
            listenerRef.get().onVideoFrameRecved(i, byteBuffer, byteBuffer2, byteBuffer3, thingCameraVideoFrame);
        }
    }
}
