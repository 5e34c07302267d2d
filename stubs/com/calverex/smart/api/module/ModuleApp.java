// Stand-in for the SDK framework's ModuleApp: a module's entry, which opens the module's pages
// for a route target and receives the events the module listens to.
package com.calverex.smart.api.module;

import android.content.Context;
import android.os.Bundle;

public abstract class ModuleApp {
    public abstract void route(Context context, String target, Bundle params, int requestCode);

    public void invokeEvent(String event, Bundle params) {
    }
}
