/*
 * Hands out one shared VoiceDetectorImpl, creating it on the first request and returning the same
 * object afterwards.
 */
package com.calverex.smart.audioengine;

import androidx.annotation.Keep;

import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface;

@Keep
public class ThingVoiceDetectorManager {

    private static final String TAG = "ThingVoiceDetectorManager";

    public static ThingVoiceDetectorInterface getVoiceDetector() {

        if (VoiceDetectorImpl.sInstance == null) {
            VoiceDetectorImpl.sInstance = new VoiceDetectorImpl();
        }
        return VoiceDetectorImpl.sInstance;
    }

}
