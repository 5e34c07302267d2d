// Stand-in for the IoT SDK's IThingMatterDeviceConnectManager: the local connections to Matter devices.
package com.calverex.smart.sdk.api;

public interface IThingMatterDeviceConnectManager {
    void addOperationalDeviceDiscoveryListener(IOperationalDeviceDiscoveryListener listener);

    void connect(String devId, IMatterConnectedCallback callback);

    boolean isDiscovered(String devId);

    boolean isOnline(String devId);

    void registerMatterOnlineListener(MatterOnlineListener listener);

    void unregisterMatterOnlineListener(MatterOnlineListener listener);

    void disconnect(String devId);
}
