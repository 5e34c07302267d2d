// Stand-in for the camera SDK's IThingCloudVideo: the player of a message's cloud video, as
// IThingIPCMsg.createVideoMessagePlayer hands it out (nothing calls its members).
package com.calverex.smart.camera.ipccamerasdk.msgvideo;

public interface IThingCloudVideo {
}
