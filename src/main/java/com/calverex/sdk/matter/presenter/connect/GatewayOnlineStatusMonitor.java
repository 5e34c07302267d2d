/*
 * Tracks which Matter sub-devices sit behind each gateway, learned from MQTT connect-status
 * messages. When a gateway goes offline or is removed, it queues a resolve task for each tracked
 * sub-device. The singleton's constructor registers one connect-status listener. A status of 1
 * whose meshId differs from devId marks the sub-device cloud-online and records it under that
 * gateway through addToMonitor. A status of 0 with no meshId is treated as the device itself going
 * offline. handleGatewayOffline and removeGateway both go through dealWithSubDeviceConnection,
 * which reads the shared gatewaySubDevicesMap, enqueues into DeviceOnlineNotifier and then starts
 * its next task.
 */
package com.calverex.sdk.matter.presenter.connect;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.DeviceOnlineNotifier;
import com.calverex.sdk.matterlib.MatterDeviceCache;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceMqttProtocolListener;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.confusebean.MQ_1_ConnectStatusChangeBean;
import com.calverex.smart.sdk.bean.ThingMatterDeviceBean;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * @description  网关在线状态监听：记录网关下的 Matter 子设备，网关离线时为这些子设备添加解析任务
 */
public enum GatewayOnlineStatusMonitor {
    INSTANCE;

    private static final String TAG = "thing_matter GatewayOfflineStatusMonitor";
    /**
     * Gateway device id to the set of its sub-device ids. Both collections are concurrent, and the
     * set values are copy-on-write, so a sub-device added by the MQTT callback does not disturb a
     * loop over a snapshot in dealWithSubDeviceConnection.
     */
    private final Map<String, Set<String>> gatewaySubDevicesMap = new ConcurrentHashMap<>();

    GatewayOnlineStatusMonitor() {
        // Without the device plugin service no listener is registered, and the map fills only
        // through direct addToMonitor calls.
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            devicePlugin.getThingSmartDeviceInstance()
                    .registerDeviceMqttListener(MQ_1_ConnectStatusChangeBean.class,
                            new IDeviceMqttProtocolListener<MQ_1_ConnectStatusChangeBean>() {
                        @Override
                        public void onResult(MQ_1_ConnectStatusChangeBean mq_1_connectStatusChangeBean) {
                            if (mq_1_connectStatusChangeBean == null) {
                                return;
                            }
                            if (TextUtils.isEmpty(mq_1_connectStatusChangeBean.getDevId())) {
                                return;
                            }
                            String devId = mq_1_connectStatusChangeBean.getDevId();
                            String meshId = mq_1_connectStatusChangeBean.getMeshId();
                            int connectStatus = mq_1_connectStatusChangeBean.getConnectStatus();
                            // An offline message with no meshId uses its devId as a gateway key;
                            // nothing happens if that id has no recorded sub-devices. The two
                            // status checks are separate ifs, and a status of 0 that carries a
                            // meshId is ignored.
                            if (connectStatus == 0 && TextUtils.isEmpty(meshId)) {
                                handleGatewayOffline(GatewayOnlineStatusMonitor.this, devId);
                            }

                            if (connectStatus == 1) {
                                // meshId 与 devId 相同时为设备自身上线，不处理
                                if (!TextUtils.isEmpty(meshId) && !TextUtils.equals(meshId, devId)) {
                                    // Both the gateway and the sub-device must already be in
                                    // MatterDeviceCache. For example, meshId "gw1" and devId
                                    // "sub1" need cache entries for both ids, or the message is
                                    // dropped.
                                    ThingMatterDeviceBean gatewayDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(meshId);
                                    ThingMatterDeviceBean subDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(devId);
                                    // 确定该子设备为 Matter 设备，才去模拟云在线
                                    if (gatewayDeviceBean != null && subDeviceBean != null) {
                                        // Only a controllable sub-device that is not isThingMatter
                                        // is flagged cloud-online and recorded under the gateway.
                                        if (subDeviceBean.isControl() && !subDeviceBean.isThingMatter()) {
                                            subDeviceBean.setCloudOnline(true);
                                            L.d(TAG, "sub matter device MQTT online, meshId: "
                                                    + meshId + "  devId: " + devId);
                                            addToMonitor(meshId, devId);
                                        }
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Static entry point that takes the instance explicitly; it behaves the same as calling
     * dealWithSubDeviceConnection on it.
     */
    public static void handleGatewayOffline(GatewayOnlineStatusMonitor instance, String devId) {
        // 网关离线，处理子设备联动
        instance.dealWithSubDeviceConnection(devId);
    }

    /**
     * Each sub-device needs both a DeviceRespBean and a cached Matter bean. Its fabric id is
     * converted to a compressed fabric id, and a result of 0 skips that device. The compressed id
     * and node id, paired by formatHexPair, form the resolve key. The set is left in place, so a
     * repeated offline event enqueues the same devices again.
     */
    private void dealWithSubDeviceConnection(String dpGatewayDeviceId) {
        Set<String> subDeviceSet = gatewaySubDevicesMap.get(dpGatewayDeviceId);
        if (subDeviceSet == null || subDeviceSet.isEmpty()) return;
        L.d(TAG, "gateway offline, subDeviceSet: " + subDeviceSet);
        for (String subDeviceId : subDeviceSet) {
            DeviceRespBean subDeviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(subDeviceId);
            ThingMatterDeviceBean thingMatterDeviceBean = MatterDeviceCache.getInstance().getMatterDeviceBean(subDeviceId);
            if (subDeviceBean != null && thingMatterDeviceBean != null) {
                long fabricId = MatterControllerManager.getInstance().getCompressedFabricId(thingMatterDeviceBean.getFabricId());
                if (fabricId != 0) {
                    String pid = MatterCommonUtil.formatHexPair(fabricId, thingMatterDeviceBean.getNodeId());
                    DeviceOnlineNotifier.getInstance().enqueue(pid);
                    L.d(TAG, "gateway offline, subDeviceId: " + subDeviceId + "  addResolveTask: " + pid);
                }
            }
        }
        // Runs once after the loop, even when nothing was enqueued, for example when every
        // compressed fabric id came back 0.
        DeviceOnlineNotifier.getInstance().executeNextResolveTask();
    }

    /**
     *  记录 网关-子设备 映射
     * @param dpGatewayDeviceId 网关设备
     * @param subDeviceId 子设备
     */
    public void addToMonitor(String dpGatewayDeviceId, String subDeviceId) {
        // Empty ids are ignored, so no empty-key or empty-value entry enters the map.
        if (TextUtils.isEmpty(dpGatewayDeviceId) || TextUtils.isEmpty(subDeviceId)) return;
        // 网关下的子设备集合
        Set<String> subDeviceSet = gatewaySubDevicesMap.get(dpGatewayDeviceId);
        // The first sub-device seen for a gateway creates its set; adding the same sub-device
        // again leaves the set unchanged.
        if (subDeviceSet == null) {
            subDeviceSet = new CopyOnWriteArraySet<>();
            gatewaySubDevicesMap.put(dpGatewayDeviceId, subDeviceSet);
        }
        L.i(TAG, "addToMonitor, gatewayDeviceId: " + dpGatewayDeviceId + "  subDeviceId: " + subDeviceId);
        subDeviceSet.add(subDeviceId);
    }

    /**
     * Drops every mapping without enqueuing any resolve task, unlike removeGateway.
     */
    public void clear() {
        this.gatewaySubDevicesMap.clear();
    }

    public void removeGateway(String gwId) {
        if (TextUtils.isEmpty(gwId)) {
            return;
        }
        // Must run before the remove, because dealWithSubDeviceConnection finds the sub-devices by
        // reading this gateway's entry from the map.
        dealWithSubDeviceConnection(gwId);
        this.gatewaySubDevicesMap.remove(gwId);
    }
}
