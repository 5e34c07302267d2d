// Stand-in for the IoT SDK's IThingDeviceActivator, which IThingDeviceActivatorPlugin hands out;
// no file of the build calls a member of it.
package com.calverex.smart.home.sdk.api;

public interface IThingDeviceActivator {
}
