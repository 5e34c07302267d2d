// Stand-in for the camera middleware's CameraStatusRegistry (which no file holds): each camera
// session's status bits by camera id, and the progress callback that hears a camera's changes.
package com.calverex.smart.camera.middleware;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraStatusRegistry {
    public static final class SingletonHolder {
        public static final CameraStatusRegistry instance = new CameraStatusRegistry();
    }

    public final ConcurrentHashMap<Integer, AtomicInteger> statusMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, WeakReference<ProgressCallback>> callbacks = new ConcurrentHashMap<>();
    public final Notifier notifier = new Notifier();

    public static CameraStatusRegistry getInstance() {
        return SingletonHolder.instance;
    }

    public void registerProgressCallback(int cameraId, WeakReference<ProgressCallback> callback) {
        callbacks.put(cameraId, callback);
    }

    /** Forgets a camera's status and callback. */
    public void removeCameraConfigState(int cameraId) {
        statusMap.remove(cameraId);
        callbacks.remove(cameraId);
    }

    /** Tells a camera's callback its new status. */
    public final class Notifier {
        public void notifyStatusChanged(int cameraId, int status) {
            WeakReference<ProgressCallback> ref = callbacks.get(cameraId);
            ProgressCallback callback = ref == null ? null : ref.get();
            if (callback != null) {
                callback.reportProgress(cameraId, status);
            }
        }
    }
}
