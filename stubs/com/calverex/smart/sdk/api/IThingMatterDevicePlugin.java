// Stand-in for the IoT SDK's IThingMatterDevicePlugin (looked up through PluginManager): hands out
// the Matter stack's discovery and pairing activators, devices, connections and fabric manager;
// the SDK's ThingMatterPlugin serves it.
package com.calverex.smart.sdk.api;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;

public interface IThingMatterDevicePlugin {
    IMatterDiscoveryActivator getDiscoveryActivatorInstance();

    IMatterActivator getMatterDevActivatorInstance();

    IThingMatterFabricManager getFabricManager();

    void init();

    void onDestroy();

    IThingMatterDevice newMatterDeviceInstance(String deviceId);

    IThingMatterOperation getMatterOperationInstance(String deviceId);

    IThingMatterDeviceConnectManager getMatterConnectManager();

    IThingMatterMultipleFabricDevice newMatterMultipleFabricDeviceInstance(String deviceId);

    void setDeviceControllerInitCallback(com.calverex.sdk.matter.DeviceControllerInitCallback callback);

    IThingMatterDeviceCacheManager getMatterDevCacheManager();

    com.calverex.sdk.matter.api.IMatterModel newMatterModel();
}
