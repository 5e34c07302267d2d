// Stand-in for the camera SDK's IThingIPCDoorbell, which IThingIPCPlugin hands out; no file of this build
// calls a member of it.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCDoorbell {
}
