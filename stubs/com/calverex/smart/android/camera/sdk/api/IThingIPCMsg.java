// Stand-in for the camera SDK's IThingIPCMsg (ThingIPCSdk.getMessage()).
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.camera.ipccamerasdk.msgvideo.IThingCloudVideo;

public interface IThingIPCMsg {
    IThingCameraMessage createCameraMessage();

    IThingCloudVideo createVideoMessagePlayer();
}
