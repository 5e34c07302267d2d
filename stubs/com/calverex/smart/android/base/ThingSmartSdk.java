// Stand-in for the SDK's smart entry point: the application it runs in.
package com.calverex.smart.android.base;

import android.app.Application;

import com.calverex.smart.api.MicroContext;

public class ThingSmartSdk {
    public static Application getApplication() {
        return MicroContext.getApplication();
    }
}
