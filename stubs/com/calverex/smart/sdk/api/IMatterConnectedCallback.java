// Stand-in for the IoT SDK's IMatterConnectedCallback: the answer of connecting to a Matter device.
package com.calverex.smart.sdk.api;

public interface IMatterConnectedCallback {
    void onDeviceConnected(String devId);

    void onConnectionFailure(String devId, String message);
}
