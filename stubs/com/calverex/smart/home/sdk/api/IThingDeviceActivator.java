// Stand-in for the IoT SDK's IThingDeviceActivator, which IThingDeviceActivatorPlugin hands out;
// it makes a gateway's Thread sub-device pairing.
package com.calverex.smart.home.sdk.api;

public interface IThingDeviceActivator {
    com.calverex.smart.sdk.api.IThingActivator newGwThreadSubDevActivator(com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder builder);
}
