// Stand-in for the SDK's AbstractOptimusManager: base of an SDK module's manager, started by
// ThingOptimusSdk.init.
package com.calverex.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {
    public abstract void init(Context context);

    public abstract Object identifier();

    public abstract String version();
}
