/*
 * Loads the native FFmpeg libraries through a pluggable loader and logger. A Builder collects the
 * ILog and ILibLoader, publishes itself as FFmpegConfig.builder, and then either loads the
 * libraries at once with build or leaves that to a later init call with buildWithoutInit. The
 * static mIsLibLoaded flag makes loading a one-time step per process once it has succeeded.
 */
package com.calverex.smart.camera.ffmpeg;

import androidx.annotation.Keep;

import com.calverex.smart.camera.ffmpeg.toolkit.api.ILibLoader;
import com.calverex.smart.camera.ffmpeg.toolkit.api.ILog;

@Keep
public class FFmpegManager {
    public static final String TAG = "FFmpegManager";

    public static volatile boolean mIsLibLoaded;

    @Keep
    public static class Builder {

        public ILog mILog;

        public ILibLoader mILibLoader;

        public ILog getILog() {
            return this.mILog;
        }

        public Builder setILog(ILog log) {
            this.mILog = log;
            return this;
        }

        public ILibLoader getILibLoader() {
            return this.mILibLoader;
        }

        public Builder setILibLoader(ILibLoader loader) {
            this.mILibLoader = loader;
            return this;
        }

        public void build() {
            FFmpegConfig.builder = this;
            FFmpegManager.init();
        }

        public void buildWithoutInit() {
            FFmpegConfig.builder = this;
        }
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static synchronized void init() {
        loadLibraries();
    }

    public static void loadLibraries() {
        FFmpegConfig.getLogger().i(TAG, "loadLibrary ffmpeg libs");
        // Skips loading once a previous call succeeded; the libraries load in this fixed sequence,
        // with the wrapper library last.
        if (!mIsLibLoaded) {
            try {
                FFmpegConfig.getLibLoader().loadLibrary("avutil");
                FFmpegConfig.getLibLoader().loadLibrary("avcodec");
                FFmpegConfig.getLibLoader().loadLibrary("avfilter");
                FFmpegConfig.getLibLoader().loadLibrary("avformat");
                FFmpegConfig.getLibLoader().loadLibrary("swresample");
                FFmpegConfig.getLibLoader().loadLibrary("swscale");
                FFmpegConfig.getLibLoader().loadLibrary("ThingFFmpegWrapper");
                mIsLibLoaded = true;
            } catch (Exception e) {
                FFmpegConfig.getLogger().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }
}
