// Stand-in for the IoT SDK's ThingSdk: the application that ThingHomeSdk was started with and
// the SDK's event bus.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.android.base.event.ThingEventBus;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class ThingSdk {
    private static final ThingEventBus EVENT_BUS = new ThingEventBus();

    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }

    public static ThingEventBus getEventBus() {
        return EVENT_BUS;
    }
}
