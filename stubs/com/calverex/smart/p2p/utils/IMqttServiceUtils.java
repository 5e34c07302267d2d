// Stand-in for the P2P module's IMqttServiceUtils: the MQTT side of the P2P signalling, as the
// committed P2PMQTTServiceManager implements it.
package com.calverex.smart.p2p.utils;

import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;

public interface IMqttServiceUtils {
    void registerDeviceOnlineListener(IThingGetBeanCallback<MqttMessageBean> listener);

    void unregisterDeviceOnlineListener();

    void sendMessage(String uuid, String key, String message, boolean isLanConnect);

    void send302MessageThroughMqtt(boolean isByLan, String deviceId, String signal);

    IThingHomeCamera getHomeCamera();

    boolean isMqttConnected();

    void unregisterMqtt302();

    void registerMqtt302(IThingGetBeanCallback<String> listener);
}
