// Stand-in for the P2P module's IStatEvent: the P2P SDK's statistics events.
package com.calverex.smart.p2p.toolkit.api;

import java.util.Map;

public interface IStatEvent {
    void sendLog(String eventId);

    void sendAPMLog(String eventId, Map values);

    void sendNativeLog(String log);

    void sendAPMLog(String eventId, String value);

    void sendFullLinkLog(String eventName, String devId, Object traceId, String jsonPublic, String jsonPrivate, long timeout);

    void sendFullLinkStartLog(String clientId, Object traceId);

    void sendConnectFullLinkLog(String eventName, String trackType, Object result, String step, String sessionTraceId);

    void sendCameraLog(String s, Map<String, Object> map);

    void sendIPCExtraDataLog(Map<String, Object> map);

    void sendIPCSDKVisionLog(String version);

    String getClientTraceId(String devId);

    String getConnectTraceId(String s);

    void uploadCameraLog(int errCode, String fun);
}
