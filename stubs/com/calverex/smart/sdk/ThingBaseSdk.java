// Stand-in for the SDK's base entry point: the application it runs in.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.api.MicroContext;

public class ThingBaseSdk {
    public static Application getApplication() {
        return MicroContext.getApplication();
    }
}
