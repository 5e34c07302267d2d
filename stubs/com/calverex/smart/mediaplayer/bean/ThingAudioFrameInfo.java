// Stand-in for the media player's ThingAudioFrameInfo: what the native player tells of an audio frame; the
// native player is not in this build and nothing here reads it.
package com.calverex.smart.mediaplayer.bean;

public class ThingAudioFrameInfo {
}
