/*
 * Static access point that hands out the library loader and logger from the currently installed
 * Builder. If no Builder was set, it creates a default one on first use.
 */
package com.calverex.smart.avlogger.toolkit;

import androidx.annotation.Keep;

import com.calverex.smart.avlogger.ThingAvLoggerManager;
import com.calverex.smart.avlogger.toolkit.api.ILibLoader;
import com.calverex.smart.avlogger.toolkit.api.ILog;
import com.calverex.smart.avlogger.toolkit.impl.LibLoaderImpl;
import com.calverex.smart.avlogger.toolkit.impl.LogImpl;

@Keep
public final class ToolKit {

    public static ThingAvLoggerManager.Builder builder;

    /**
     * The base Builder getter never returns null, so the fallback only matters if a Builder
     * subclass overrides it; that fallback instance is not cached.
     */
    public static ILibLoader ILibLoader() {
        ILibLoader loader = getBuilder().getILibLoader();
        return loader == null ? new LibLoaderImpl() : loader;
    }

    public static ILog L() {
        ILog log = getBuilder().getILog();
        return log == null ? new LogImpl() : log;
    }

    /**
     * Lazily created and not synchronized; setToolKitBuilder replaces it outright.
     */
    public static ThingAvLoggerManager.Builder getBuilder() {
        if (builder == null) {
            builder = ThingAvLoggerManager.Builder();
        }
        return builder;
    }

    public static void setToolKitBuilder(ThingAvLoggerManager.Builder base){
        builder = base;
    }

}
