// Stand-in for the camera SDK's VideoMessagePlayerImpl, the player of a message's cloud video over
// the native camera engine (a renderer, not in this build), which the committed IPCMsgImpl creates.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.ipccamerasdk.msgvideo.IThingCloudVideo;

public class VideoMessagePlayerImpl implements IThingCloudVideo {
}
