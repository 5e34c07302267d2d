// Stand-in for the IoT SDK's ThingBaseSdk: the application and event bus of ThingSdk; the
// signed-in account is a foreign (non-mainland) one.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.android.base.event.ThingEventBus;

public class ThingBaseSdk {
    public static Application getApplication() {
        return ThingSdk.getApplication();
    }

    public static ThingEventBus getEventBus() {
        return ThingSdk.getEventBus();
    }

    public static boolean isForeignAccount() {
        return true;
    }
}
