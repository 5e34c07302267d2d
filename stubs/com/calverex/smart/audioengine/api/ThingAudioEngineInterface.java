// Stand-in for the audio engine's ThingAudioEngineInterface (ThingAudioEngineManager.getInstance()):
// the native audio engine, of which nothing in this build calls a member.
package com.calverex.smart.audioengine.api;

public interface ThingAudioEngineInterface {
}
