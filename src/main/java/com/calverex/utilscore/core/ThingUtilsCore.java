/*
 * Entry point that stores the Application and an optional API config in static fields and forwards
 * setup to ThingAppConfig. The three init overloads chain, each calling the narrower one first. So
 * ThingAppConfig is initialized before the logger and toast are set, and those are set before the
 * API config.
 */
package com.calverex.utilscore.core;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calverex.utilscore.config.ThingApiConfig;
import com.calverex.utilscore.config.ThingAppConfig;
import com.calverex.utilscore.logger.ILogger;
import com.calverex.utilscore.logger.ThingLogUtil;
import com.calverex.utilscore.ui.IToast;
import com.calverex.utilscore.ui.ThingToastUtil;

public class ThingUtilsCore {
    private static Application app;
    private static ThingApiConfig mApiConfig;

    public static Application getApplication() {
        return app;
    }

    public static ThingApiConfig.EnvConfig getEnv() {
        // Without an API config from the six-argument init, the environment defaults to ONLINE.
        return mApiConfig != null? mApiConfig.getEnv() : ThingApiConfig.EnvConfig.ONLINE;
    }

    public static void init(@NonNull Application application, String flavor, boolean isDebug) {
        // ThingAppConfig.getApplication falls back to this field when its own cache is empty.
        app = application;
        ThingAppConfig.init(application, flavor, isDebug);
    }

    public static void init(Application application, String flavor, boolean isDebug, ILogger iLogger, IToast iToast) {
        init(application, flavor, isDebug);
        ThingLogUtil.setLogger(iLogger);
        ThingToastUtil.setToast(iToast);
    }

    public static void init(Application application, String flavor, boolean isDebug, ILogger iLogger, IToast iToast, ThingApiConfig thingApiConfig) {
        init(application, flavor, isDebug, iLogger, iToast);
        mApiConfig = thingApiConfig;
    }
}
