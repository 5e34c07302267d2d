// Stand-in for the IoT SDK's IThingBlueMeshConfig, which IThingBlueMeshPlugin hands out; no file calls a
// member of it.
package com.calverex.smart.android.blemesh.api;

public interface IThingBlueMeshConfig {
}
