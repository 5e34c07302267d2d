/*
 * Implements the camera statistics interface by writing each event as one info line tagged
 * "DefaultStatEvent" to the IPC core's logger, instead of uploading anything. All reporting
 * methods build a text line and pass it to log, which drops it when reporting is disabled or no
 * core instance is available. The two trace-id methods are the only ones that return values: they
 * build ids from the device id and the current millisecond time.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

public final class CameraStatEventImpl implements ICameraStatEvent {

    /**
     * Starts enabled; setEnabled switches it, and log checks it before every line.
     */
    public boolean enabled = true;

    public final void log(String s) {
        if (!enabled) {
            return;
        }
        // If the SDK has no camera instance yet, the message is silently lost rather than queued.
        IThingIPCCore core = ThingIPCSdk.getCameraInstance();
        if (core != null) {
            core.getBuilderInstance().getLog().i("DefaultStatEvent", s);
        }
    }

    @Override
    public String getClientTraceId(String devId) {
        // Ids are unique only to the millisecond. Two calls with the same devId in one millisecond
        // give equal ids, for example "ipc_p2p_android_abc_<millis>".
        return "ipc_p2p_android_" + devId + "_" + System.currentTimeMillis();
    }

    @Override
    public String getConnectTraceId(String devId) {
        // Same format as the client id with a "connect" prefix, for example devId "abc" gives
        // "ipc_connect_android_abc_<millis>", so it shares the one-millisecond uniqueness limit.
        return "ipc_connect_android_" + devId + "_" + System.currentTimeMillis();
    }

    @Override
    public void sendAPMLog(String eventId, String value) {
        log("eventId: " + eventId + ", value: " + value);
    }

    @Override
    public void sendAPMLog(String eventId, Map map) {
        // A null map is logged as an empty value instead of the text "null".
        log("eventId: " + eventId + ", value: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendCameraLinkLog(CameraLinkLogBean cameraLinkLogBean) {
        // No null check here, unlike the map methods: the bean and its log map must be non-null.
        log("camera link log: " + cameraLinkLogBean.getLogMap().toString());
    }

    @Override
    public void sendCameraLog(String eventId, Map<String, Object> map) {
        log("camera log, eventId: " + eventId + ", value: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendConnectFullLinkLog(String devId, String trackType, Object traceId, String step, String sessionTraceId) {
        // Only trackType, step and sessionTraceId are logged; devId and traceId are accepted but
        // not written.
        log("trackType: " + trackType + " step :" + step + " sessionTraceId:" + sessionTraceId);
    }

    @Override
    public void sendFullLinkLog(String eventName, String trackType, Object traceId, String jsonPublic, String jsonPrivate, long timeout) {
        // Unlike the connect variant, every argument, including both JSON strings, appears in the
        // line.
        log("full link log, eventName: " + eventName + ", trackType: " + trackType + ", traceId: " + traceId +
                ", jsonPublic: " + jsonPublic + ", jsonPrivate: " + jsonPrivate + ", timeout: " + timeout);
    }

    @Override
    public void sendFullLinkStartLog(String devId, Object clientTraceId) {
        log("full link start log, devId: " + devId + ", clientTraceId: " + clientTraceId);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> map) {
        log("maps: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String version) {
        log("IPC SDK version: " + version);
    }

    @Override
    public void sendLog(String eventId) {
        log("log, eventId: " + eventId);
    }

    @Override
    public void sendNativeLog(String nativeLog) {
        log("nativeLog: " + nativeLog);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void uploadCameraLog(int errCode, String fun) {
        log("upload camera log, errCode: " + errCode + ", fun: " + fun);
    }
}
