// Stand-in for the IoT SDK's device plug-in (the IThingDevicePlugin component that PluginManager
// hands out, which no file of this build holds): its device list answers from the devices of the
// stand-in cloud (StandInDevices), and a device instance is the stand-in cloud's. The stand-in
// cloud has no MQTT channel, gateways, scene controls, batch commands or global listeners, so
// those parts are null.
package com.calverex.smart.home.sdk;

import android.content.Context;

import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingGateway;
import com.calverex.smart.sdk.api.IThingOta;
import com.calverex.smart.sdk.bean.DeviceBean;

@ThingComponentsService(IThingDevicePlugin.class)
public class StandInDevicePlugin implements IThingDevicePlugin {
    private final IThingDeviceListManager devices = new IThingDeviceListManager() {
        @Override
        public DeviceBean getDev(String devId) {
            return StandInDevices.getInstance().getDeviceBean(devId);
        }

        @Override
        public <T> void registerDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener) {
        }

        @Override
        public <T> void unRegisterDeviceMqttListener(Class<T> type, IDeviceMqttProtocolListener<T> listener) {
        }

        @Override
        public Object getDp(String devId, String dpId) {
            DeviceBean device = getDev(devId);
            return device == null || device.getDps() == null ? null : device.getDps().get(dpId);
        }

        /** The stand-in cloud keeps no sub-devices. */
        @Override
        public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
            return null;
        }

        @Override
        public void queryDev(String devId, IThingDataCallback<DeviceBean> callback) {
            DeviceBean device = getDev(devId);
            if (device == null) {
                callback.onError(StandInCloud.ERR_NOT_EXISTS, "No such device");
            } else {
                callback.onSuccess(device);
            }
        }
    };

    @Override
    public IThingDeviceListManager getThingSmartDeviceInstance() {
        return devices;
    }

    @Override
    public IThingMqttChannel getMqttChannelInstance() {
        return null;
    }

    @Override
    public IThingDevice newDeviceInstance(String devId) {
        return ThingHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public DevModel getDevModel(Context context, String devId) {
        return null;
    }

    @Override
    public BatchExecutionManager getBatchExecutionManager() {
        return null;
    }

    @Override
    public EventCenter getEventCenter() {
        return null;
    }

    @Override
    public IThingGateway newGatewayInstance(String devId) {
        return null;
    }

    @Override
    public IThingOta newOTAInstance(String devId) {
        return null;
    }
}
