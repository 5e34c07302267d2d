// Stand-in for the IoT SDK's PluginManager, which hands out the SDK's plugin services: the
// stand-in cloud where it implements the asked plugin interface, else null (no such plugin).
package com.calverex.sdk.core;

import com.calverex.smart.home.sdk.StandInCloud;

public class PluginManager {
    public static <T> T service(Class<T> type) {
        Object cloud = StandInCloud.getInstance();
        return type.isInstance(cloud) ? type.cast(cloud) : null;
    }
}
