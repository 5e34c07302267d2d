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

    private static volatile com.calverex.smart.android.user.api.INeedLoginWithTypeListener needLoginListener;

    /** Told when the cloud ends the session. */
    public static void setOnNeedLoginWithTypeListener(com.calverex.smart.android.user.api.INeedLoginWithTypeListener listener) {
        needLoginListener = listener;
    }

    public static com.calverex.smart.android.user.api.INeedLoginWithTypeListener getOnNeedLoginWithTypeListener() {
        return needLoginListener;
    }

    /** The SDK's own start-up: starts the stand-in cloud with the application (keys, channel and
     * addresses are the real cloud's, which the stand-in does not need). */
    public static void init(Application application, String appKey, String appSecret, String appChannel,
                            String appRnVersion, com.calverex.smart.android.base.provider.ApiUrlProvider apiUrlProvider) {
        ThingHomeSdk.init(application);
    }
}
