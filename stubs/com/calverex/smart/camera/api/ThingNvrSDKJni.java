// Stand-in for the camera SDK's ThingNvrSDKJni, the Java side of the native NVR engine (its native
// library is not in this build), a device: a station is a handle that keeps its listener; no NVR
// can be reached, so connecting fails with NO_ENGINE and tells the station's listener, and each
// request answers its callback with NO_ENGINE.
package com.calverex.smart.camera.api;

import com.calverex.smart.camera.callback.ThingBaseCallback;

import java.util.HashMap;
import java.util.Map;

public final class ThingNvrSDKJni {
    /** The error of each operation: the native NVR engine is not in this build. */
    public static final int NO_ENGINE = -1;

    private static final Map<Long, ThingNvrListener> STATIONS = new HashMap<>();
    private static long lastHandle;

    private ThingNvrSDKJni() {
    }

    public static synchronized long createStation(String devId, ThingNvrListener listener) {
        STATIONS.put(++lastHandle, listener);
        return lastHandle;
    }

    public static int connect(long handle, String devId, String pwd, int version, String localKey) {
        ThingNvrListener listener;
        synchronized (ThingNvrSDKJni.class) {
            listener = STATIONS.get(handle);
        }
        if (listener != null) {
            listener.onSessionStatusChanged(NO_ENGINE, NO_ENGINE);
        }
        return NO_ENGINE;
    }

    public static int disconnect(long handle) {
        return NO_ENGINE;
    }

    public static synchronized int destroyStation(long handle) {
        return STATIONS.remove(handle) == null ? NO_ENGINE : 0;
    }

    public static int bindSubDevicesInfo(long handle, String content, ThingBaseCallback callback) {
        callback.onResponse(null, NO_ENGINE);
        return NO_ENGINE;
    }

    public static int sendAuthorization(long handle, String content, String key, ThingBaseCallback callback) {
        callback.onResponse(null, NO_ENGINE);
        return NO_ENGINE;
    }
}
