/*
 * Sets up the logging SDK's pluggable library loader, logger and stat-event hooks through a
 * Builder, then loads the native library through them. build() installs a Builder into ToolKit; if
 * none was installed, ToolKit creates a default Builder on first use, so build() must run before
 * init() for custom hooks to apply to the load. init() calls loadLibraries(), which loads the
 * native library "ThingAvLogSDK" and records success in mIsLibLoaded. getInstance() lazily creates
 * the shared interface instance.
 */
package com.calverex.smart.avlogger;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.api.ThingAvLoggerInterface;
import com.calverex.smart.avlogger.toolkit.ToolKit;
import com.calverex.smart.avlogger.toolkit.api.ILibLoader;
import com.calverex.smart.avlogger.toolkit.api.ILog;
import com.calverex.smart.avlogger.toolkit.api.IStatEvent;
import com.calverex.smart.avlogger.toolkit.impl.LibLoaderImpl;
import com.calverex.smart.avlogger.toolkit.impl.LogImpl;

@Keep
public class ThingAvLoggerManager {
    public static final String TAG = "AvLoggerManager";

    /**
     * Set to true only after loadLibrary returns without throwing, and volatile so other threads
     * see it; a failed load leaves it false, so a later loadLibraries() call tries again.
     */
    public static volatile boolean mIsLibLoaded = false;

    public static Builder Builder() {
        return new Builder();
    }

    @Keep
    public static class Builder {
        public ILibLoader mILibLoader;
        public ILog mILog;
        public IStatEvent mIStatEvent;

        /**
         * ToolKit keeps this same object, so setters called after build() still change what
         * ToolKit hands out.
         */
        public void build() {
            ToolKit.setToolKitBuilder(this);
        }

        /**
         * Creates the default loader on the first request and caches it in the field; a setter
         * called later replaces the cached one.
         */
        public ILibLoader getILibLoader() {
            if (mILibLoader == null) {
                mILibLoader = new LibLoaderImpl();
            }
            return mILibLoader;
        }

        /**
         * Same lazy default-and-cache rule as getILibLoader, here for the logger.
         */
        public ILog getILog() {
            if (mILog == null) {
                mILog = new LogImpl();
            }
            return mILog;
        }

        public Builder setILibLoader(ILibLoader mILibLoader) {
            this.mILibLoader = mILibLoader;
            return this;
        }

        public Builder setILog(ILog mILog) {
            this.mILog = mILog;
            return this;
        }

        public Builder setIStatEvent(IStatEvent mIStatEvent) {
            this.mIStatEvent = mIStatEvent;
            return this;
        }
    }

    public static ThingAvLoggerInterface getInstance() {
        if (ThingAvLoggerImpl.instance == null) {
            ThingAvLoggerImpl.instance = new ThingAvLoggerImpl();
        }
        return ThingAvLoggerImpl.instance;
    }

    public static void init() {
        loadLibraries();

    }

    public static void loadLibraries() {
        if (!mIsLibLoaded) {
            try {
                // Only Exception subclasses are caught here; anything else thrown during loading
                // propagates to the caller of init().
                ToolKit.ILibLoader().loadLibrary("ThingAvLogSDK");
                mIsLibLoaded = true;
            } catch (Exception e) {
                ToolKit.L().e(TAG, "loadLibrary failed :" + e.getMessage());
                mIsLibLoaded = false;
            }
        }
    }

}
