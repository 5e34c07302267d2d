// Stand-in for the IoT SDK's ThingOSActivator: the activator of the device activator plug-in, as
// PluginManager serves it.
package com.calverex.sdk.os;

import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.home.sdk.api.IActivator;
import com.calverex.smart.interior.api.IThingDeviceActivatorPlugin;

public final class ThingOSActivator {
    private ThingOSActivator() {
    }

    public static IActivator activator() {
        return PluginManager.service(IThingDeviceActivatorPlugin.class).getActivator();
    }
}
