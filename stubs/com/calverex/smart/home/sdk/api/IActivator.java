// Stand-in for the IoT SDK's IActivator, which IThingDeviceActivatorPlugin hands out; no file
// calls a member of it.
package com.calverex.smart.home.sdk.api;

public interface IActivator {

    com.calverex.smart.sdk.api.IThingMultiModeActivator newMultiModeActivator();

    com.calverex.smart.sdk.api.IThingBleActivator newBleActivator();
}
