// Stand-in for the camera SDK's IStatEvent (ThingCameraSDKManager's builder; the committed
// StatEventImpl implements it): the camera SDK's statistics events.
package com.calverex.smart.camera.toolkit.api;

import java.util.Map;

public interface IStatEvent {
    String getClientTraceId(String appKey);

    String getConnectTraceId(String appKey);

    void sendAPMLog(String apmTag, String apmPoint);

    void sendAPMLog(String apmTag, Map apmPoint);

    void sendCameraLog(String logCode, Map<String, Object> maps);

    void sendConnectFullLinkLog(String eventName, String sessionId, Object originTraceId, String connectResult, String line);

    void sendFullLinkLog(String eventName, String trackType, Object originTraceId, String errorCode, String errorDesc, long timeStamp);

    void sendFullLinkStartLog(String eventName, Object originTraceId);

    void sendIPCExtraDataLog(Map<String, Object> ipcExtraData);

    void sendIPCSDKVisionLog(String sdkVision);

    void sendLog(String eventName);

    void sendNativeLog(String msg);

    void uploadCameraLog(int code, String fun);
}
