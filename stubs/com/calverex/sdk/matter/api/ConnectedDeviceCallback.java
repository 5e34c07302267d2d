// Stand-in for the IoT SDK's ConnectedDeviceCallback: the answer of connecting to a Matter node.
package com.calverex.sdk.matter.api;

public interface ConnectedDeviceCallback {
    void onDeviceConnected(long devicePointer);

    void onConnectionFailure(long nodeId, String error);
}
