// Stand-in for the IoT SDK's IThingDevicePlugin (handed out by PluginManager): the device cache,
// the MQTT channel, device commands and the device-level scene controls of gateways.
package com.calverex.smart.interior.api;

import android.content.Context;

import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.BatchExecutionDps;

import java.util.List;

public interface IThingDevicePlugin {
    IThingDeviceListManager getThingSmartDeviceInstance();

    IThingMqttChannel getMqttChannelInstance();

    IThingDevice newDeviceInstance(String devId);

    DevModel getDevModel(Context context, String devId);

    BatchExecutionManager getBatchExecutionManager();

    EventCenter getEventCenter();

    /** Scene controls of one gateway device. */
    interface DevModel extends com.calverex.smart.home.sdk.api.IDevModel {
        void localSceneExecute(String gid, String sid, IResultCallback callback);

        void localSceneExecuteNew(String sceneId, IResultCallback callback);

        void sceneExecuteMqtt(String sceneId, IResultCallback callback);

        void addZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback);

        void removeZigBeeScene(List<String> cids, String gid, String sid, IResultCallback callback);
    }

    /** Sends data points to many devices, retrying failed ones. */
    interface BatchExecutionManager {
        void startBatchExecution(List<BatchExecutionDps> list, int retryCount);
    }

    /** Listeners of every device of the home. */
    interface EventCenter {
        void registerGlobalDevListener(IDevListener listener);

        void unregisterGlobalDevListener(IDevListener listener);
    }

    com.calverex.smart.sdk.api.IThingGateway newGatewayInstance(String devId);

    com.calverex.smart.sdk.api.IThingOta newOTAInstance(String devId);

    /** The devices of the homes as the phone keeps them. */
    default IThingDeviceListManager getDevListCacheManager() {
        return getThingSmartDeviceInstance();
    }

    /** The phone's cache of the homes' devices. */
    default com.calverex.smart.home.sdk.api.IThingHomeDataManager getDataInstance() {
        return com.calverex.smart.home.sdk.ThingHomeSdk.getDataInstance();
    }

    /** Standard Wi-Fi groups: no component of this build serves them. */
    default com.calverex.smart.sdk.api.IThingWifiGroup newWifiGroupInstance() {
        return null;
    }

    default com.calverex.smart.sdk.api.IThingWifiGroup newWifiGroupInstance(long groupId) {
        return null;
    }

    /** Zigbee groups on a gateway: no component of this build serves them. */
    default com.calverex.smart.sdk.api.IThingZigbeeGroup newZigbeeGroupInstance() {
        return null;
    }

    default com.calverex.smart.sdk.api.IThingZigbeeGroup newZigbeeGroupInstance(long groupId) {
        return null;
    }

    /** The phone's cache of the homes' devices, as the pairing modules name it. */
    default IThingDeviceListManager newThingDeviceDataCacheManager() {
        return getThingSmartDeviceInstance();
    }

    /** The device server connection; the stand-in cloud runs no MQTT server. */
    default DeviceServer getServerInstance() {
        return () -> false;
    }

    interface DeviceServer {
        boolean isServerConnect();
    }

    /** The products of the homes' devices. */
    default IThingDeviceListManager getThingDeviceDataInstance() {
        return getThingSmartDeviceInstance();
    }

    /** A Wi-Fi device's operations. */
    default com.calverex.smart.sdk.api.IThingDevice newWiFiDeviceInstance(String devId) {
        return newDeviceInstance(devId);
    }
}
