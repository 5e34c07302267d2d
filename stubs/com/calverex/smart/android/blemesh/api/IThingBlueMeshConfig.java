// Stand-in for the IoT SDK's IThingBlueMeshConfig, which IThingBlueMeshPlugin hands out; the SIG mesh
// sub-device activator asks it for a mesh activator.
package com.calverex.smart.android.blemesh.api;

public interface IThingBlueMeshConfig {

    com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator newSigActivator(
            com.calverex.smart.android.blemesh.builder.ThingSigMeshActivatorBuilder builder);

    com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator newActivator(
            com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder builder);

    com.calverex.smart.sdk.api.bluemesh.IThingBlueMeshActivator newWifiActivator(
            com.calverex.smart.android.blemesh.builder.ThingBlueMeshActivatorBuilder builder);
}
