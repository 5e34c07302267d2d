// Stand-in for the IoT SDK's plug-in component base: PluginManager creates a component once,
// starts the plug-ins it names in dependencies() first, then calls init(Application).
package com.calverex.sdk.core;

import android.app.Application;

public abstract class AbstractComponentService {
    public void dependencies() {
    }

    public void init(Application application) {
    }

    protected void dependsOn(Class<?> plugin) {
        PluginManager.service(plugin);
    }

    public void init() {
    }
}
