// Stand-in for the IoT SDK's IThingOTAService (ThingHomeSdk.newOTAServiceInstance(devId)): the
// firmware service of one device; the device settings part gives it the members it calls.
package com.calverex.smart.sdk.api;

public interface IThingOTAService {
}
