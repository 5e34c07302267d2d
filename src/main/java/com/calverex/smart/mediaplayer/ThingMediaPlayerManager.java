/*
 * Loads the player's three native libraries through the loader ToolKit supplies, at most once
 * successfully, and offers a builder that installs a logger and loader into ToolKit, with or
 * without loading right away.
 */
package com.calverex.smart.mediaplayer;

import androidx.annotation.Keep;

import com.calverex.smart.mediaplayer.toolkit.ToolKit;
import com.calverex.smart.mediaplayer.toolkit.api.ILibLoader;
import com.calverex.smart.mediaplayer.toolkit.api.ILog;

public class ThingMediaPlayerManager {

    private static final String TAG = "ThingMediaPlayerManager";

    /**
     * Set only after all three loads succeed and left false on failure, so a later init retries
     * the loading.
     */
    private static volatile boolean mIsLibLoaded;

    /**
     * Synchronized so that concurrent callers do not load the libraries twice; the volatile flag
     * is read inside this lock.
     */
    public static synchronized void init() {
        loadLibraries();
    }

    private static void loadLibraries() {
        ToolKit.L().i(TAG,"loadLibrary ThingMediaPlayerManager libs");

        if (!mIsLibLoaded) {
            try {
                ToolKit.ILibLoader().loadLibrary("openh264");
                ToolKit.ILibLoader().loadLibrary("yuv");
                ToolKit.ILibLoader().loadLibrary("ThingMediaPlayerSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                ToolKit.L().e(TAG,"loadLibrary failed :" + e.getMessage());
                mIsLibLoaded= false;
            }
        }

    }

    @Keep
    public static class Builder {
        private ILog mILog;
        private ILibLoader mILibLoader;

        public Builder setILog(ILog iLog) {
            mILog=iLog;
            return this;
        }

        public Builder setILibLoader(ILibLoader iLibLoader) {
            mILibLoader=iLibLoader;
            return this;
        }

        public ILibLoader getILibLoader() {
            return mILibLoader;
        }

        public ILog getILog() {
            return mILog;
        }

        public void build() {
            // ToolKit receives this builder before init runs, so the loading and its logging go
            // through the loader and logger set here.
            ToolKit.setToolKitBuilder(this);
            ThingMediaPlayerManager.init();
        }

        public void buildWithoutInit() {
            ToolKit.setToolKitBuilder(this);
        }

    }

    public static Builder Builder(){
        return new Builder();
    }

}
