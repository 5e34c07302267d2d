/*
 * Loads the camera native libraries once per process, using the logging, library-loading and
 * statistics implementations held by one shared Builder. Callers can inject their own
 * implementations through the Builder setters before build(), and the getters fill in the default
 * classes for anything left unset. init(Context) also stores the context and sets up the FFmpeg,
 * audio and video codec managers, while init() sets up only OpenSSL and the libraries.
 */
package com.calverex.smart.camera;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyrifen.smart.openssl.ThingOpensslManager;
import com.calverex.smart.audioengine.ThingAudioEngineManager;
import com.calverex.smart.camera.ffmpeg.FFmpegManager;
import com.calverex.smart.camera.p2p.LibLoaderImpl;
import com.calverex.smart.camera.p2p.LogImpl2;
import com.calverex.smart.camera.p2p.StatEventImpl;
import com.calverex.smart.camera.toolkit.api.ILibLoader;
import com.calverex.smart.camera.toolkit.api.ILog;
import com.calverex.smart.camera.toolkit.api.IStatEvent;
import com.calverex.smart.videocodec.VideoCodecManager;

@Keep
public class ThingCameraSDKManager {

    private static final String TAG = "CameraSDKManager";
    /**
     * Created lazily with double-checked locking; volatile so other threads see a fully
     * constructed Builder.
     */
    private static volatile Builder builder;
    /**
     * Set only after all six libraries have loaded, so later init calls skip loading.
     */
    private static volatile boolean mIsLibLoaded;
    public static Context appContext;
    // Builder模式，可注入自定义实现
    @Keep
    public static class Builder {
        private ILibLoader mILibLoader;
        private ILog mILog;
        private IStatEvent mIStatEvent;

        /**
         * The default is created on the first get, so a setter called after that replaces it for
         * later callers only.
         */
        public ILibLoader getILibLoader() {
            if (mILibLoader == null) {
                mILibLoader = new LibLoaderImpl();
            }
            return mILibLoader;
        }

        public ILog getILog() {
            if (mILog == null) {
                mILog = new LogImpl2();
            }
            return mILog;
        }

        public IStatEvent getIStatEvent() {
            if (mIStatEvent == null) {
                mIStatEvent = new StatEventImpl();
            }
            return mIStatEvent;
        }

        public Builder setILibLoader(ILibLoader ILibLoader) {
            mILibLoader = ILibLoader;
            return this;
        }

        public Builder setILog(ILog ILog) {
            mILog = ILog;
            return this;
        }

        public Builder setIStatEvent(IStatEvent IStatEvent) {
            mIStatEvent = IStatEvent;
            return this;
        }

        public void build() {
            ThingCameraSDKManager.init();
        }

        public void buildWithoutInit() {

        }
    }

    /**
     * Returns the shared instance, not a new one, so its setters change what every later
     * loadLibraries call uses.
     */
    public static Builder Builder() {
        if (builder == null) {
            synchronized (ThingCameraSDKManager.class) {
                if (builder == null) {
                    builder = new Builder();
                }
            }
        }
        return builder;
    }

    public synchronized static void init() {
        ThingOpensslManager.init();
        loadLibraries();
    }

    public synchronized static void init(Context context) {
        appContext = context;
        FFmpegManager.init();
        ThingOpensslManager.init();
        ThingAudioEngineManager.init();
        VideoCodecManager.init(appContext);
        ThingCameraSDKManager.loadLibraries();
    }

    /**
     * Both callers are synchronized, so two threads cannot load at once. An Exception during
     * loading is logged and leaves the flag false, so the next init calls loadLibrary again for
     * all six names from the first.
     */
    private static void loadLibraries() {
        ILog log = Builder().getILog();
        log.i(TAG, "loadLibrary camera libs");
        if (!mIsLibLoaded) {
            try {
                Builder().getILibLoader().loadLibrary("yuv");
                Builder().getILibLoader().loadLibrary("openh264");
                Builder().getILibLoader().loadLibrary("ThingAvLogSDK");
                Builder().getILibLoader().loadLibrary("ThingAudioEngineSDK");
                Builder().getILibLoader().loadLibrary("ThingCameraSDK");
                Builder().getILibLoader().loadLibrary("ThingVideoCodecSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                log.e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }

    /**
     * Instance method acting on static state: it toggles the shared Builder's logger.
     */
    public void setLogEnabled(final boolean enabled) {
        ILog iLog = Builder().getILog();
        if (iLog != null) {
            iLog.setLogEnabled(enabled);
        }
    }
}
