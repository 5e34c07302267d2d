/*
 * Factory that returns a new CameraMessageImpl or VideoMessagePlayerImpl on every call, so
 * separate callers never share a message object or a player.
 */
package com.calverex.smart.camera.middleware;

import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage;
import com.calverex.smart.android.camera.sdk.api.IThingIPCMsg;
import com.calverex.smart.camera.ipccamerasdk.msgvideo.IThingCloudVideo;

public final class IPCMsgImpl implements IThingIPCMsg {
    @Override
    public IThingCameraMessage createCameraMessage() {
        return new CameraMessageImpl();
    }

    @Override
    public IThingCloudVideo createVideoMessagePlayer() {
        return new VideoMessagePlayerImpl();
    }
}
