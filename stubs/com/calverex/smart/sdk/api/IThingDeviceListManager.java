// Stand-in for the IoT SDK's IThingDeviceListManager: the cached devices of the home and the
// listeners of device MQTT messages.
package com.calverex.smart.sdk.api;

import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.sdk.bean.DeviceBean;

public interface IThingDeviceListManager {
    DeviceBean getDev(String devId);

    <T> void registerDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener);

    <T> void unRegisterDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener);

    Object getDp(String devId, String dpId);

    DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId);

    void queryDev(String devId, IThingDataCallback<DeviceBean> callback);
}
