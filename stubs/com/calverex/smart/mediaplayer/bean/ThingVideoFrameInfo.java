// Stand-in for the media player's ThingVideoFrameInfo: what the native player tells of a video frame; the
// native player is not in this build and nothing here reads it.
package com.calverex.smart.mediaplayer.bean;

public class ThingVideoFrameInfo {
}
