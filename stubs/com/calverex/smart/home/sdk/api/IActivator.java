// Stand-in for the IoT SDK's IActivator, which IThingDeviceActivatorPlugin hands out: the
// multi-mode activator.
package com.calverex.smart.home.sdk.api;

public interface IActivator {
    com.calverex.smart.sdk.api.IMultiModeActivator newMultiModeActivator();
}
