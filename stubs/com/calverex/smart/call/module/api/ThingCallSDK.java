// Stand-in for the call module's ThingCallSDK: hands out the call module's plug-in.
package com.calverex.smart.call.module.api;

import com.calverex.sdk.core.PluginManager;

public enum ThingCallSDK {
    INSTANCE;

    public IThingCallModule getCallModelService() {
        return PluginManager.service(IThingCallModule.class);
    }
}
