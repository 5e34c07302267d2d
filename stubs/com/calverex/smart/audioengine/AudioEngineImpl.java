// Stand-in for the audio engine's AudioEngineImpl (ThingAudioEngineManager's one instance): the
// native audio engine, which is not in this build.
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.api.ThingAudioEngineInterface;

public class AudioEngineImpl implements ThingAudioEngineInterface {
    public static AudioEngineImpl sInstance;
}
