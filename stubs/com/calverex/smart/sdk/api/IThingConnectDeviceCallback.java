// Stand-in for the IoT SDK's IThingConnectDeviceCallback: a Matter pairing callback type that the builders and the
// activator interface carry; the Matter operation of the activator kit reports a failed connection through it.
package com.calverex.smart.sdk.api;

public interface IThingConnectDeviceCallback {
    void onError(String code, String msg);

    void onConnected(com.calverex.smart.sdk.bean.ConnectResult result);

    void onFound(boolean found, com.calverex.smart.sdk.enums.MatterDeviceTypeEnum type);
}
