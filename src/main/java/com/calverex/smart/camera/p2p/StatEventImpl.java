/*
 * Meets the IStatEvent reporting contract by writing each event to the SDK manager's logger
 * instead of sending it anywhere; every method builds one text line and returns. Only the two
 * trace-id methods produce a value, each joining a fixed prefix, the app key and the current time
 * in milliseconds.
 */
package com.calverex.smart.camera.p2p;

import android.annotation.SuppressLint;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.toolkit.api.IStatEvent;

import java.util.Map;

@SuppressLint("all")
public class StatEventImpl implements IStatEvent {
    /**
     * No separator follows the prefix, so appKey "abc" at time 1234 gives
     * "ipc_p2p_android_sdkabc_1234". Two calls with the same key in the same millisecond return
     * equal ids.
     */
    @Override
    public String getClientTraceId(String appKey) {
        return "ipc_p2p_android_sdk" + appKey + "_" + System.currentTimeMillis();
    }

    @Override
    public String getConnectTraceId(String appKey) {
        return  "ipc_p2p_android_sdk_connect" + appKey + "_" + System.currentTimeMillis();
    }

    @Override
    public void sendAPMLog(String apmTag, String apmPoint) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + apmTag + ", value: " + apmPoint);
    }

    @Override
    public void sendCameraLog(String logCode, Map<String, Object> maps) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "camera log, eventId: " + logCode + ", value: " + (maps == null ? "" : maps.toString()));
    }

    /**
     * Logs at debug level under its own tag. It prints sessionId after the trackType label,
     * connectResult after step and line after sessionTraceId; eventName and originTraceId are not
     * printed.
     */
    @Override
    public void sendConnectFullLinkLog(String eventName, String sessionId, Object originTraceId, String connectResult, String line) {
        ThingCameraSDKManager.Builder().getILog().d("ConnectFullLinkLog", "trackType：" + sessionId + " step :" + connectResult + " sessionTraceId:" + line);
    }

    /**
     * The labels differ from the parameter names: errorCode is printed as jsonPublic, errorDesc as
     * jsonPrivate and timeStamp as timeout, which matters when searching the log output.
     */
    @Override
    public void sendFullLinkLog(String eventName, String trackType, Object originTraceId, String errorCode, String errorDesc, long timeStamp) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent",
                "full link log, eventName: " + eventName + ", trackType: " + trackType + ", traceId: " + originTraceId
                        + ", jsonPublic: " + errorCode + ", jsonPrivate: " + errorDesc + ", timeout: " + timeStamp);
    }

    /**
     * eventName is printed under the devId label.
     */
    @Override
    public void sendFullLinkStartLog(String eventName, Object originTraceId) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "full link start log, devId: " + eventName
                + ", clientTraceId: " + originTraceId);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> ipcExtraData) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "maps: " + (ipcExtraData == null ? "" : ipcExtraData.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String sdkVision) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "IPC SDK version: " + sdkVision);
    }

    @Override
    public void sendLog(String eventName) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "log, eventId: " + eventName);
    }

    @Override
    public void sendNativeLog(String msg) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "nativeLog: " + msg);
    }

    @Override
    public void uploadCameraLog(int code, String fun) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "upload camera log, errCode: " + code + ", fun: " + fun);
    }

    /**
     * A null map prints as an empty value rather than the text null, the same as in sendCameraLog
     * and sendIPCExtraDataLog.
     */
    @Override
    public void sendAPMLog(String apmTag, Map apmPoint) {
        ThingCameraSDKManager.Builder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + apmTag + ", value: " + (apmPoint == null ? "" : apmPoint.toString()));

    }
}
