// Stand-in for the IoT SDK's IThingDeviceSharePlugin (looked up through PluginManager): hands out
// the cloud's device sharing (StandInDeviceSharePlugin).
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingHomeDeviceShare;

public interface IThingDeviceSharePlugin {
    IThingHomeDeviceShare getShareInstance();
}
