// Stand-in for the IoT SDK's activator API (ThingHomeSdk.getActivatorInstance()): pairing tokens
// of a home and camera pairing, answered by the stand-in cloud (StandInDevices).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingCameraDevActivator;

public interface IThingActivator {
    void getActivatorToken(long homeId, IThingActivatorGetToken callback);

    IThingCameraDevActivator newCameraDevActivator(ThingCameraActivatorBuilder builder);
}
