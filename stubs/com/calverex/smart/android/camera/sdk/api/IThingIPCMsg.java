// Stand-in for the camera SDK's IThingIPCMsg (ThingIPCSdk.getMessage()).
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCMsg {
    IThingCameraMessage createCameraMessage();
}
