// Stand-in for the IoT SDK's IThingMatterDevicePlugin (looked up through PluginManager): hands out
// the Matter stack's discovery and pairing activators and its fabric manager. No component of
// this build serves it (the SDK's ThingMatterPlugin is out), so the lookup answers null.
package com.calverex.smart.sdk.api;

import com.calverex.sdk.matter.activator.IMatterActivator;
import com.calverex.sdk.matter.activator.IMatterDiscoveryActivator;

public interface IThingMatterDevicePlugin {
    IMatterDiscoveryActivator getDiscoveryActivatorInstance();

    IMatterActivator getMatterDevActivatorInstance();

    IThingMatterFabricManager getFabricManager();
}
