// Stand-in for the camera SDK's IThingHomeCamera (the camera's MQTT channel that IThingIPCPlugin
// hands out): the P2P signalling (protocol 302) that the committed P2PMQTTServiceManager sends and
// hears through it.
package com.calverex.smart.android.camera.api;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;

public interface IThingHomeCamera {
    void lan302Publish(String devId, JSONObject signal, IResultCallback callback);

    void publish(String devId, String pv, String localKey, JSONObject signal, int protocol, IResultCallback callback);

    boolean isMqttRealConnect();

    void registerCameraP2P302Listener(IThingGetBeanCallback listener);

    void unRegisterCameraP2P302Listener(IThingGetBeanCallback listener);

    void registerHardwareP2P302Listener(IThingGetBeanCallback listener);

    void unregisterHardwareP2P302Listener(IThingGetBeanCallback listener);

    void registerCameraPushListener(IThingGetBeanCallback<com.calverex.smart.android.camera.api.bean.CameraPushDataBean> listener);

    void registerCamera308Listener(IThingGetBeanCallback<String> listener);

    void unRegisterCamera308Listener(IThingGetBeanCallback<String> listener);

    void publishWirelessWake(String topic, byte[] data);
}
