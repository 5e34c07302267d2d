// Stand-in for the IoT SDK's ThingSmartSdk: the application and event bus of ThingSdk.
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.smart.android.base.event.ThingEventBus;
import com.calverex.smart.sdk.ThingSdk;

public class ThingSmartSdk {
    public static Application getApplication() {
        return ThingSdk.getApplication();
    }

    public static ThingEventBus getEventBus() {
        return ThingSdk.getEventBus();
    }
}
