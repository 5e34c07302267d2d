/*
 * Implements the stat-event interface by writing each event as a log line through the SDK
 * builder's logger instead of sending it anywhere. Each void method builds its line from its
 * arguments, and all but one use info level and one shared tag. The two trace-id methods instead
 * return fresh ids made from a prefix, the given id and the current time in milliseconds.
 */
package com.calverex.smart.p2p;

import android.annotation.SuppressLint;

import com.calverex.smart.p2p.toolkit.api.IStatEvent;

import java.util.Map;

@SuppressLint("all")
public class StatEventReporter implements IStatEvent {

    @Override
    public void sendLog(String eventId) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "log, eventId: " + eventId);
    }

    @Override
    public void sendAPMLog(String eventId, Map values) {
        // A null map is logged as an empty value rather than the text "null"; sendCameraLog and
        // sendIPCExtraDataLog do the same.
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + eventId + ", value: " + (values == null ? "" : values.toString()));
    }

    @Override
    public void sendNativeLog(String log) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "nativeLog: " + log);
    }

    @Override
    public void sendAPMLog(String eventId, String value) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + eventId + ", value: " + value);
    }

    @Override
    public void sendFullLinkLog(String eventName, String devId, Object traceId, String jsonPublic, String jsonPrivate, long timeout) {
            // devId is printed under the trackType label, and the timeout is only printed, never
            // acted on here.
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "full link log, eventName: " + eventName + ", trackType: "
                + devId + ", traceId: " + traceId + ", jsonPublic: " + jsonPublic + ", jsonPrivate: " + jsonPrivate + ", timeout: " + timeout);
    }

    @Override
    public void sendFullLinkStartLog(String clientId, Object traceId) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "full link start log, devId: " + clientId + ", clientTraceId: " + traceId);
    }

    /**
     * Logs at debug level under its own tag, and only trackType, step and sessionTraceId appear;
     * eventName and result are not written.
     */
    @Override
    public void sendConnectFullLinkLog(String eventName, String trackType, Object result, String step, String sessionTraceId) {
            ThingP2PSdk.getP2PBuilder().getILog().d("ConnectFullLinkLog", "trackType："+trackType+" step :" +step + " sessionTraceId:" + sessionTraceId);
    }

    @Override
    public void sendCameraLog(String s, Map<String, Object> map) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "camera log, eventId: " + s + ", value: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> map) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "maps: " + (map == null ? "" : map.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String version) {
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "IPC SDK version: " + version);
    }

    @Override
    public String getClientTraceId(String devId) {
        // No separator sits between the prefix and devId, e.g. devId "d1" at 1000 ms gives
        // "ipc_p2p_android_sdkd1_1000".
        return "ipc_p2p_android_sdk" + devId + "_" + System.currentTimeMillis();
    }

    /**
     * 获取连接阶段的流程TraceId。
     */
    @Override
    public String getConnectTraceId(String s) {
        // Same shape with a connect prefix, e.g. "d1" at 1000 ms gives
        // "ipc_p2p_android_sdk_connectd1_1000"; two calls for one device in the same millisecond
        // return equal ids.
        return "ipc_p2p_android_sdk_connect" + s + "_" + System.currentTimeMillis();
    }

    /**
     * Only logs the code and function name; this method uploads nothing.
     */
    @Override
    public void uploadCameraLog(int errCode, String fun) {
             ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "upload camera log, errCode: " + errCode + ", fun: " + fun);
    }
}
