// Stand-in for the audio engine's ThingVoiceDetectorInterface (the committed VoiceDetectorImpl
// implements it): a voice detector's life cycle.
package com.calverex.smart.audioengine.api;

import com.calverex.smart.audioengine.callback.ThingVoiceDetectorListener;

public interface ThingVoiceDetectorInterface {
    int create();

    int destroy();

    int initialize(int sampleRate, int channels, int bitsPerSample, int frameDurationMs);

    int initialize(int sampleRate, int channels, int codec, int bitsPerSample, int frameDurationMs, int timeoutMs);

    int start(ThingVoiceDetectorListener listener);

    int stop();
}
