// Stand-in for the IoT SDK's IThingBlueMeshConfig, which IThingBlueMeshPlugin hands out; no file calls a
// member of it.
package com.calverex.smart.android.blemesh.api;

public interface IThingBlueMeshConfig {

    com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator newActivator(
            com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder builder);

    com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator newWifiActivator(
            com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder builder);
}
