/*
 * The static entry point of the audio engine. A shared lazily built Builder holds an optional
 * library loader, a logger and an audio source. init or build loads two native libraries through
 * that loader, or through a default one, and stops retrying once they succeed. init(Context) also
 * stores the app context that VoiceDetectorImpl reads. getInstance creates the engine object on
 * first use.
 */
package com.calverex.smart.audioengine;

import android.content.Context;

import androidx.annotation.Keep;

import com.calverex.smart.audioengine.api.ThingAudioEngineInterface;
import com.calverex.smart.audioengine.toolkit.api.ILibLoader;
import com.calverex.smart.audioengine.toolkit.api.ILog;

@Keep
public class ThingAudioEngineManager {

    /**
     * Set only after both libraries load. A failure leaves it false, so a later init tries again.
     */
    private static volatile boolean mIsLibLoaded = false;

    public static Context context;
    private static final String TAG = "AudioEngineManager";
    /**
     * Volatile, so the double-checked creation in Builder() publishes a fully built object.
     */
    private static volatile Builder builder = null;

    @Keep
    public static class Builder {
        private int mAudioSource = -1;

        private ILibLoader mILibLoader;

        private ILog mILog;

        public Builder setAudioSource(int audioSource) {
            mAudioSource = audioSource;
            return this;
        }

        public int getAudioSource() {
            return mAudioSource;
        }

        public Builder setILibLoader(ILibLoader impl) {
            this.mILibLoader = impl;
            return this;
        }

        public ILibLoader getILibLoader() {
            return mILibLoader;
        }

        public Builder setILog(ILog impl) {
            this.mILog = impl;
            return this;
        }

        public ILog getILog() {
            return mILog;
        }

        public void build() {
            ThingAudioEngineManager.init();
        }

        /**
         * The setters already write into the shared builder, so their settings remain held without
         * loading the libraries.
         */
        public void buildWithoutInit() {
        }
    }

    public static Builder Builder() {
        if (builder == null) {
            synchronized (ThingAudioEngineManager.class) {
                if (builder == null) {
                    builder = new Builder();
                }
            }
        }
        return builder;
    }

    /**
     * Creates the engine object on the first call and returns that object afterwards.
     */
    public static ThingAudioEngineInterface getInstance() {
        if (AudioEngineImpl.sInstance == null) {
            AudioEngineImpl.sInstance = new AudioEngineImpl();
        }
        return AudioEngineImpl.sInstance;
    }

    public static void init() {
        loadLibraries();
    }

    private static void loadLibraries() {
        AudioEngineLogger.getInstance().i(TAG, "loadLibrary ThingAudioEngineSDK libs");
        if (!mIsLibLoaded) {
            try {

                // The loader is read at load time, so setILibLoader must come before init or build
                // to take effect.
                ILibLoader libLoader = Builder().getILibLoader();
                if (libLoader == null) {
                    libLoader = new DefaultLibLoader();
                }
                // The log library is loaded first. If a load throws, the flag stays false.
                libLoader.loadLibrary("ThingAvLogSDK");
                libLoader.loadLibrary("ThingAudioEngineSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                AudioEngineLogger.getInstance().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }

    public static void init(Context appContext) {
        // Must run before the voice detector is first created, because VoiceDetectorImpl copies
        // this field when it is constructed.
        context = appContext;
        init();
    }

}
