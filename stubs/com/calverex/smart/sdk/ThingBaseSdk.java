// Stand-in for the IoT SDK's ThingBaseSdk: the application the SDK was started with, and whether
// the account is served abroad (the stand-in cloud serves one local region).
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.android.base.event.ThingEventBus;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class ThingBaseSdk {
    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }

    public static ThingEventBus getEventBus() {
        return ThingSdk.getEventBus();
    }

    public static boolean isForeignAccount() {
        return false;
    }

    /** Where the phone is; the stand-in knows no place (0, 0). */
    public static double getLatitude() {
        return 0;
    }

    public static double getLongitude() {
        return 0;
    }

    public static FunCommonConfig getFunCommonConfig() {
        return new FunCommonConfig();
    }

    /** The app's common function switches; the stand-in keeps the callers' defaults. */
    public static class FunCommonConfig {
        public int getMatterCSAVid(int defaultVid) {
            return defaultVid;
        }
    }
}
