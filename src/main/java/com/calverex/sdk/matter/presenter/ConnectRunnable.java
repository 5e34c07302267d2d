/*
 * Resolves a live device pointer for one Matter node on a given fabric, reusing a cached
 * connection when it can. It builds the node's operational name from the fabric's compressed id
 * and the node id, and looks that name up in ConnectionStateManager. If no usable cached node is
 * found, it asks the fabric's ChipDeviceController to connect. PointerCallback receives the same
 * name, so the result is recorded under the key checked here.
 */
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;

import chip.devicecontroller.ChipDeviceController;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.MatterControllerManager;
import com.calverex.sdk.matterlib.ConnectionStateManager;
import com.calverex.sdk.matterlib.MatterCommonUtil;
import com.calverex.smart.android.common.utils.L;

public class ConnectRunnable implements Runnable {
    /**
     * Read by PointerCallback, which uses the manager's operational-name map to attach a device id
     * to a new connection.
     */
    final ThingMatterDeviceConnectManager manager;
    final long fabricId, nodeId;
    final ConnectedDeviceCallback callback;

    public ConnectRunnable(ThingMatterDeviceConnectManager manager, long fabricId, long nodeId, ConnectedDeviceCallback callback) {
        this.manager = manager;
        this.fabricId = fabricId;
        this.nodeId = nodeId;
        this.callback = callback;
    }

    @Override
    public void run() {
        L.d("onlineManager DeviceOnlineManager", "getConnectedDevicePointer fabricId=" + fabricId + ", nodeId=" + nodeId);
        ChipDeviceController controller = MatterControllerManager.getInstance().getControllerByFabricId(fabricId);
        long compressFabricId = MatterControllerManager.getInstance().getCompressedFabricId(fabricId);
        // This key must match the one built by ThingMatterDeviceConnectManager and passed to
        // PointerCallback, or cached nodes would not be found.
        String operationalName = MatterCommonUtil.formatHexPair(compressFabricId, nodeId);
        if (controller != null) {
            ConnectedNode node = ConnectionStateManager.getInstance().getConnectedNode(operationalName);
            // A cached node with an empty device id is not reused, so a fresh connection is
            // requested. PointerCallback stores such a node when the name is missing from the
            // manager's map.
            if (node != null && !TextUtils.isEmpty(node.devId)) {
                L.v("onlineManager DeviceOnlineManager", "already has devicePointer: connectedNode=" + node);
                long devicePointer = node.devicePointer;
                boolean expired = ThingMatterCredentials.INSTANCE.sessionExpired(devicePointer);
                if (!expired && callback != null) {
                    callback.onDeviceConnected(devicePointer);
                    return;
                }
                // An expired node is dropped from the cache before reconnecting, so its pointer is
                // not handed out again.
                if (expired) {
                    L.i("onlineManager DeviceOnlineManager", "session expired, need to reconnect.");
                    ConnectionStateManager.getInstance().removeConnectedNode(operationalName);
                }
            }
        }
        if (controller != null) {
            try {
                // The result arrives later through PointerCallback, which updates the cache and
                // notifies the callback.
                controller.getConnectedDevicePointer(nodeId, new PointerCallback(this, operationalName));
            } catch (Exception e) {
                L.e("onlineManager DeviceOnlineManager", "getConnectedDevicePointer:", e);
                if (null != callback) {
                    // A synchronous failure of the connect call is reported with the fixed code
                    // 3999 and the exception text.
                    callback.onConnectionFailure(Long.parseLong("3999"), e.toString());
                }
            }
        } else {
            L.w("onlineManager DeviceOnlineManager", "getConnectedDevicePointer DeviceController not initialized.");
            if (null != callback) {
                // With no controller for this fabric, the fixed code 3028 is reported instead.
                callback.onConnectionFailure(Long.parseLong("3028"), "DeviceController not initialized.");
            }
        }
    }
}
