// Stand-in for the audio engine's ThingVoiceDetectorJni, the native voice detector: its library is
// not in this build, so no detector is created (handle 0) and each call on a handle fails (-1).
package com.calverex.smart.audioengine.jni;

import com.calverex.smart.audioengine.callback.ThingVoiceDetectorListener;

public class ThingVoiceDetectorJni {
    public static long create() {
        return 0;
    }

    public static int destroy(long handle) {
        return -1;
    }

    public static int initialize(long handle, int sampleRate, int channels, int codec, int bitsPerSample,
                                 int frameDurationMs, int timeoutMs) {
        return -1;
    }

    public static int start(long handle, ThingVoiceDetectorListener listener) {
        return -1;
    }

    public static int stop(long handle) {
        return -1;
    }
}
