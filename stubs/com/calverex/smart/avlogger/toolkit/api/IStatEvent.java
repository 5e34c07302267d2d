// Stand-in for the AV logger's IStatEvent (the committed StatEventImpl implements it).
package com.calverex.smart.avlogger.toolkit.api;

import java.util.Map;

public interface IStatEvent {
    String getConnectTraceId(String devId);

    String getClientTraceId(String devId);

    void sendLog(String eventId);

    void sendAPMLog(String eventId, String value);

    void sendAPMLog(String eventId, Map values);

    void sendCameraLog(String eventId, Map<String, Object> values);

    void sendFullLinkStartLog(String eventId, Object traceId);

    void sendFullLinkLog(String eventId, String stage, Object traceId, String error, String extra, long flag);

    void sendConnectFullLinkLog(String devId, String stage, Object traceId, String sessionId, String error);

    void uploadCameraLog(int code, String error);

    void sendNativeLog(String log);

    void sendIPCExtraDataLog(Map<String, Object> maps);

    void sendIPCSDKVisionLog(String sdkVision);
}
