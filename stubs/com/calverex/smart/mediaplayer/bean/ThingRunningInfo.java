// Stand-in for the media player's ThingRunningInfo: what the native player tells of the player's running state; the
// native player is not in this build and nothing here reads it.
package com.calverex.smart.mediaplayer.bean;

public class ThingRunningInfo {
}
