// Stand-in for the IoT SDK's IThingTimerPlugin (looked up through PluginManager): hands out the
// cloud's device timers, which the stand-in cloud serves (ThingHomeSdk.getTimerInstance()).
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingTimer;

public interface IThingTimerPlugin {
    IThingTimer getTimerInstance();
}
