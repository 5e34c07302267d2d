// Stand-in for the IoT SDK's IThingDeviceActivatorPlugin (looked up through PluginManager): hands
// out the SDK's device activators. No component of this build serves it: the lookup answers null.
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IActivator;
import com.calverex.smart.home.sdk.api.IThingDeviceActivator;

public interface IThingDeviceActivatorPlugin {
    IActivator getActivator();

    IThingDeviceActivator getActivatorInstance();
}
