// Stand-in for the audio engine's ThingVoiceDetectorListener: what a started voice detector reports
// to; the native detector is not in this build, so nothing is reported.
package com.calverex.smart.audioengine.callback;

public interface ThingVoiceDetectorListener {
}
