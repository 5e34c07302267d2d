// Stand-in for the IoT SDK's DeviceDisconnectHandler: hears that the phone closed its session to a node.
package com.calverex.sdk.matter.presenter;

import com.calverex.smart.android.common.utils.L;

public enum DeviceDisconnectHandler {
    INSTANCE;

    public void onDisconnected(long fabricId, long nodeId) {
        L.i("thing_matter DeviceDisconnectHandler", "disconnected fabricId: " + fabricId + " nodeId: " + nodeId);
    }
}
