/*
 * Static front for camera statistics and log reporting, where every public method goes through
 * getService, which lazily fetches the ICameraStatEvent from the IPC SDK's camera instance and
 * caches it in a shared static field. When no event object is available, the send and upload
 * methods do nothing and the trace-id lookups return "sdk". setStatEvent replaces the cached
 * object directly, and setInterceptNativeLog mutes only the native-log path.
 */
package com.calverex.smart.camera.chaos.middleware;

import androidx.annotation.Keep;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

@Keep
public final class StateServiceUtil {
    private static ICameraStatEvent event;
    private static boolean sIsInterceptNativeLog;

    private StateServiceUtil() {
    }

    public static String getClientTraceId(String tag) {
        ICameraStatEvent state = getService();
        // Falls back to the fixed id "sdk", so callers get a non-null string to tag logs with even
        // before the stat service is reachable.
        return state != null ? state.getClientTraceId(tag) : "sdk";
    }

    public static String getConnectTraceId(String tag) {
        ICameraStatEvent state = getService();
        return state != null ? state.getConnectTraceId(tag) : "sdk";
    }

    /**
     * Fetches the stat event only while the cache is empty and a camera instance exists; if
     * getCameraInstance returns null nothing is cached, and the next call tries again, so logging
     * starts working once the SDK core is available.
     */
    private static ICameraStatEvent getService() {
        IThingIPCCore service;
        if (event == null && (service = ThingIPCSdk.getCameraInstance()) != null) {
            event = service.getBuilderInstance().getStatEvent();
        }
        return event;
    }

    public static void sendAPMLog(String tag, String id) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendAPMLog(tag, id);
        }
    }

    public static void sendCameraLinkLog(CameraLinkLogBean logBean) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendCameraLinkLog(logBean);
        }
    }

    public static void sendCameraLog(String traceId, Map<String, Object> info) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendCameraLog(traceId, info);
        }
    }

    public static void sendConnectFullLinkLog(String step, String status, Object mode, String progress, String tag) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendConnectFullLinkLog(step, status, mode, progress, tag);
        }
    }

    public static void sendFullLinkLog(String step, String status, Object mode, String progress, String tag, long time) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendFullLinkLog(step, status, mode, progress, tag, time);
        }
    }

    public static void sendFullLinkStartLog(String step, Object mode) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendFullLinkStartLog(step, mode);
        }
    }

    public static void sendIPCExtraDataLog(Map<String, Object> stat) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendIPCExtraDataLog(stat);
        }
    }

    public static void sendIPCSDKVisionLog(String sdkVersion) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendIPCSDKVisionLog(sdkVersion);
        }
    }

    public static void sendLog(String log) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.sendLog(log);
        }
    }

    public static void sendNativeLog(String jsonStr) {
        // The intercept flag is checked before the service lookup, so while it is set native logs
        // are dropped without touching the SDK at all.
        if (!sIsInterceptNativeLog) {
            ICameraStatEvent state = getService();
            if (state != null) {
                state.sendNativeLog(jsonStr);
            }
        }
    }

    public static void setInterceptNativeLog(boolean isInterceptNativeLog) {
        sIsInterceptNativeLog = isInterceptNativeLog;
    }

    /**
     * Overrides whatever getService cached; passing null empties the cache, so the next call looks
     * the service up from the SDK again.
     */
    public static void setStatEvent(ICameraStatEvent statEvent) {
        event = statEvent;
    }

    public static void uploadCameraLog(int code, String method) {
        ICameraStatEvent state = getService();
        if (state != null) {
            state.uploadCameraLog(code, method);
        }
    }

    /**
     * Takes a Map scope instead of an id string and forwards it to the matching sendAPMLog
     * overload of the stat event.
     */
    public static void sendAPMLog(String tag, Map scope) {
        if (getService() != null) {
            getService().sendAPMLog(tag, scope);
        }
    }
}
