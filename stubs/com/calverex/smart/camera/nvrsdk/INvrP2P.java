// Stand-in for the camera SDK's INvrP2P: one NVR station over the native NVR engine (what the
// committed ipccamerasdk.nvr.ThingNvrSDKImpl implements).
package com.calverex.smart.camera.nvrsdk;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;

public interface INvrP2P {
    long createNvr(String devId);

    int initP2P(String defaultP2PId);

    int connect(String devId, String pwd, int version, String localKey);

    int disConnect();

    int destroyNvr();

    int bindSubDevicesInfo(String content, OperationCallBack callBack);

    int sendAuthorization(String content, String key, OperationCallBack callBack);

    int getSessionId();

    boolean isCreated();

    boolean isConnected();

    void registerP2PCameraListener(AbsP2pCameraListener listener);
}
