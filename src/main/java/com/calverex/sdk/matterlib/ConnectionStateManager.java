/*
 * Tracks connected Matter nodes in two concurrent maps, operational name to node and device id to
 * operational name, and a device counts as online only while its id is in the second map.
 * addConnectedNode and removeConnectedNode keep both maps in step, report online or offline
 * through ThingMatterDeviceConnectManager, and then refresh OnlineStatusManager or queue the name
 * on DeviceOnlineNotifier. clearConnections first stops the helper managers, then reports every
 * stored node offline, and only then empties both maps.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IMatterConnectedCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionStateManager {
    public static final String TAG = "onlineManager " + " ConnectionStateManager";
    public final static ConnectionStateManager INSTANCE = new ConnectionStateManager();

    //key: operationalName   value: ConnectedNode
    public Map<String, ConnectedNode> connectedNodes = new ConcurrentHashMap<>();
    //key: deviceId   value: operationalName
    public Map<String, String> deviceIdToName = new ConcurrentHashMap<>();

    public static ConnectionStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Three cases: the same node reported again, the same node now carrying a devId for the first
     * time, or a new or changed node. Each case ends by refreshing OnlineStatusManager.
     */
    public void addConnectedNode(String operationalName, ConnectedNode node) {
        L.i(TAG, "addConnectedNode" + " device=" + node);
        ConnectedNode connectedNode = connectedNodes.get(operationalName);
        if (connectedNode != null) {
            // Matching devicePointer means the same native device. A different pointer falls
            // through to case 3 and replaces the record.
            if (connectedNode.devicePointer == node.devicePointer) {
                //<1>首次连接成功关联devId
                if (TextUtils.isEmpty(connectedNode.devId) && !TextUtils.isEmpty(node.devId)) {
                    connectedNodes.put(operationalName, node);
                    String devId = node.devId;
                    if (!deviceIdToName.containsKey(devId)) {
                        deviceIdToName.put(devId, operationalName);

                        //重新上报在线状态
                        L.i(TAG, "reissueStatus" + " device=" + connectedNode);
                        ThingMatterDeviceConnectManager.INSTANCE.online(operationalName);
                    }
                    OnlineStatusManager.getInstance().refresh();
                    return;
                }
                //<2>非首次连接成功重复上报，或上报了未关联的devId
                L.d(TAG, "Not first connect success, nothing to do.");
                OnlineStatusManager.getInstance().refresh();
                return;
            }
        }
        //<3>新节点或设备指针变化时替换记录
        connectedNodes.put(operationalName, node);

        String devId = node.devId;
        // A node with an empty devId is stored but never makes any device online.
        if (!TextUtils.isEmpty(devId) && !deviceIdToName.containsKey(devId)) {
            deviceIdToName.put(devId, operationalName);
            L.i(TAG, "Add to connectedMap" + " device=" + node);
            ThingMatterDeviceConnectManager.INSTANCE.online(operationalName);
        }
        OnlineStatusManager.getInstance().refresh();



    }
    /**
     * Only resets DeviceOnlineNotifier; neither map is touched.
     */
    public void refreshDeviceStatus() {
        DeviceOnlineNotifier.getInstance().reset();
    }

    public String getOperationalName(String devId) {
        return deviceIdToName.get(devId);
    }

    /**
     * 判断设备是否online
     */
    public boolean isOnline(String devId) {
        if (TextUtils.isEmpty(devId)) {
            L.w(TAG, "isOnline" + " devId is null.");
            return false;
        }
        return deviceIdToName.containsKey(devId);
    }

    /**
     * Returns the live map itself, so changes by callers alter this manager's state.
     */
    public Map<String, ConnectedNode> getConnectedNodes() {
        return connectedNodes;
    }
    public  void releaseManagers(){
        OnlineStatusManager.getInstance().refresh();
        OperationalSessionManager.getInstance().refresh();
    }

    public ConnectedNode getConnectedNode(String operationalName) {
        return connectedNodes.get(operationalName);
    }

    /**
     * The tag is looked up in the operational device map; a tag missing from it passes a null name
     * to connect.
     */
    public void connectOperational(String chipDeviceTag, IMatterConnectedCallback matterConnectedCallback) {
        String operationalName = ThingMatterDeviceConnectManager.INSTANCE.getOperationalDeviceMap().get(chipDeviceTag);
        ThingMatterDeviceConnectManager.INSTANCE.connect(operationalName, matterConnectedCallback);
    }

    /**
     * 清除连接记录
     */
    public void clearConnections() {
        // The managers are stopped before the offline reports, so these bulk removals are not
        // queued on the notifier the way removeConnectedNode queues them.
        stopAllManagers();
        for (ConnectedNode node : connectedNodes.values()) {
            ThingMatterDeviceConnectManager.INSTANCE.offline(node);
        }
        connectedNodes.clear();
        deviceIdToName.clear();
    }

    public void stopAllManagers() {
        OperationalSessionManager.getInstance().releaseSessions();
        OnlineStatusManager.getInstance().clear();
        DeviceOnlineNotifier.getInstance().reset();
    }

    public ConnectedNode removeConnectedNode(String operationalName) {
        if(TextUtils.isEmpty(operationalName)){
            L.w(TAG, "operationalName is null.");
            return null;
        }
        // A node without a devId is removed silently: it gets no offline report and no notifier
        // entry.
        ConnectedNode connectedNode = connectedNodes.remove(operationalName);
        L.d(TAG, "removeConnectedNode" + " operationalName=" + operationalName +"  connectedNode="+connectedNode);
        if (connectedNode != null && !TextUtils.isEmpty(connectedNode.devId)) {
            deviceIdToName.remove(connectedNode.devId);

            ThingMatterDeviceConnectManager.INSTANCE.offline(connectedNode);
            DeviceOnlineNotifier.getInstance().enqueue(operationalName);
        }
        return connectedNode;
    }

}
