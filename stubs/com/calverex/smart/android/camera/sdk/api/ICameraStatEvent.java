// Stand-in for the camera SDK's ICameraStatEvent: the camera's statistics events (the committed
// CameraStatEventImpl implements it).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

public interface ICameraStatEvent {
    String getClientTraceId(String devId);

    String getConnectTraceId(String devId);

    void sendAPMLog(String eventId, String value);

    void sendAPMLog(String eventId, Map map);

    void sendCameraLinkLog(CameraLinkLogBean bean);

    void sendCameraLog(String eventId, Map<String, Object> map);

    void sendConnectFullLinkLog(String devId, String stage, Object traceId, String sessionId, String error);

    void sendFullLinkLog(String eventId, String stage, Object traceId, String error, String extra, long flag);

    void sendFullLinkStartLog(String devId, Object traceId);

    void sendIPCExtraDataLog(Map<String, Object> map);

    void sendIPCSDKVisionLog(String sdkVision);

    void sendLog(String eventId);

    void sendNativeLog(String log);

    void setEnabled(boolean enabled);

    void uploadCameraLog(int code, String error);
}
