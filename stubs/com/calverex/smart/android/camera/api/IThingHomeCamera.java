// Stand-in for the camera SDK's IThingHomeCamera (the camera's MQTT channel that IThingIPCPlugin
// hands out); no file of this build calls a member of it.
package com.calverex.smart.android.camera.api;

public interface IThingHomeCamera {
}
