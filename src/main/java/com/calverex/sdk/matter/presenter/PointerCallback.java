/*
 * Receives the asynchronous result of the connection request made by ConnectRunnable and keeps
 * ConnectionStateManager in step with it. On success it caches a ConnectedNode under the
 * operational name, tagged with the device id from the manager's map, then forwards the pointer.
 * On failure it evicts any cached node for that name, then forwards the node id and the exception
 * message.
 */
package com.calverex.sdk.matter.presenter;

import chip.devicecontroller.GetConnectedDeviceCallbackJni;

import com.calverex.sdk.matter.api.ConnectedDeviceCallback;
import com.calverex.sdk.matter.presenter.connect.bean.ConnectedNode;
import com.calverex.sdk.matterlib.ConnectionStateManager;
import com.calverex.smart.android.common.utils.L;

public class PointerCallback implements GetConnectedDeviceCallbackJni.GetConnectedDeviceCallback {

    final ConnectRunnable connectRunnable;

    /**
     * This is the key ConnectRunnable derived, so cache writes and removals hit the entry it
     * checked.
     */
    private final String operationalName;

    public PointerCallback(ConnectRunnable connectRunnable, String operationalName) {
        this.connectRunnable = connectRunnable;
        this.operationalName = operationalName;
    }

    @Override
    public void onConnectionFailure(long nodeId, Exception e) {
        L.w("onlineManager DeviceOnlineManager", "getConnectedDevicePointer onConnectionFailure fabricId=" + connectRunnable.fabricId + " nodeId=" + connectRunnable.nodeId, e);
        ConnectionStateManager.getInstance().removeConnectedNode(operationalName);
        ConnectedDeviceCallback callback = connectRunnable.callback;
        if (null != callback) {
            callback.onConnectionFailure(nodeId, e.getMessage());
        }
    }

    @Override
    public void onDeviceConnected(long devicePointer) {
        L.d("onlineManager DeviceOnlineManager", "getConnectedDevicePointer onDeviceConnected fabricId=" + connectRunnable.fabricId + " nodeId=" + connectRunnable.nodeId);
        // Null when the name was never registered. The node is still cached, but ConnectRunnable
        // will not reuse it because its device id is empty.
        String devId = connectRunnable.manager.getOperationalDeviceMap().get(operationalName);
        ConnectionStateManager.getInstance().addConnectedNode(operationalName, new ConnectedNode(connectRunnable.fabricId, connectRunnable.nodeId, devicePointer, operationalName, devId));
        ConnectedDeviceCallback callback = connectRunnable.callback;
        if (null != callback) {
            callback.onDeviceConnected(devicePointer);
        }
    }
}
