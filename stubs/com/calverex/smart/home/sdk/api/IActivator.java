// Stand-in for the IoT SDK's IActivator, which IThingDeviceActivatorPlugin hands out; the
// activators ask it for the BLE, multi-mode and parallel multi-mode activators.
package com.calverex.smart.home.sdk.api;

public interface IActivator {

    com.calverex.smart.sdk.api.IMultiModeParallelActivator newMultiModeParallelActivator();

    com.calverex.smart.sdk.api.IThingBleActivator newBleActivator();

    com.calverex.smart.sdk.api.IMultiModeActivator newMultiModeActivator();
}
