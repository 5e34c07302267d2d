// Stand-in for the camera SDK's IRegistorTalkListener, named by the committed ThingIOTCameraInfo; no
// file of this build calls a member of it.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface IRegistorTalkListener {
}
