package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

/**
 * Every stat event becomes one line in the IPC SDK log under the tag "DefaultStatEvent". This
 * class sends nothing anywhere else.
 */
public final class CameraStatEventImpl implements ICameraStatEvent {

    public boolean enabled = true;

    /**
     * Calls are dropped silently when disabled or when no camera core exists yet, so events raised
     * before SDK setup are lost.
     */
    public final void log(String s) {
        if (!enabled) {
            return;
        }
        IThingIPCCore core = ThingIPCSdk.getCameraInstance();
        if (core != null) {
            core.getBuilderInstance().getLog().i("DefaultStatEvent", s);
        }
    }

    @Override
    public String getClientTraceId(String str) {
        // Ids are unique only to the millisecond. Two calls with the same str in one millisecond
        // give equal ids, for example "ipc_p2p_android_abc_<millis>".
        return "ipc_p2p_android_" + str + "_" + System.currentTimeMillis();
    }

    @Override
    public String getConnectTraceId(String str) {
        return "ipc_connect_android_" + str + "_" + System.currentTimeMillis();
    }

    @Override
    public void sendAPMLog(String str, String str2) {
        log("eventId: " + str + ", value: " + str2);
    }

    @Override
    public void sendAPMLog(String str, Map map) {
        // A null map is logged as an empty value rather than "null".
        log("eventId: " + str + ", value: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendCameraLinkLog(CameraLinkLogBean cameraLinkLogBean) {
        // cameraLinkLogBean and its log map must be non-null because neither is checked here.
        log("camera link log: " + cameraLinkLogBean.getLogMap().toString());
    }

    @Override
    public void sendCameraLog(String str, Map<String, Object> map) {
        log("camera log, eventId: " + str + ", value: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendConnectFullLinkLog(String str, String str2, Object obj, String str3, String str4) {
        log("trackType: " + str2 + " step :" + str3 + " sessionTraceId:" + str4);
    }

    @Override
    public void sendFullLinkLog(String str, String str2, Object obj, String str3, String str4, long j) {
        log("full link log, eventName: " + str + ", trackType: " + str2 + ", traceId: " + obj +
                ", jsonPublic: " + str3 + ", jsonPrivate: " + str4 + ", timeout: " + j);
    }

    @Override
    public void sendFullLinkStartLog(String str, Object obj) {
        log("full link start log, devId: " + str + ", clientTraceId: " + obj);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> map) {
        log("maps: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String str) {
        log("IPC SDK version: " + str);
    }

    @Override
    public void sendLog(String str) {
        log("log, eventId: " + str);
    }

    @Override
    public void sendNativeLog(String str) {
        log("nativeLog: " + str);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // This only gates later log calls. Nothing already logged is affected.
        this.enabled = enabled;
    }

    @Override
    public void uploadCameraLog(int i, String str) {
        log("upload camera log, errCode: " + i + ", fun: " + str);
    }
}
