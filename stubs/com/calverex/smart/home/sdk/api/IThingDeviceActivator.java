// Stand-in for the IoT SDK's IThingDeviceActivator, which IThingDeviceActivatorPlugin hands out;
// ActivatorCommonBiz asks it for pairing tokens and the device security configs, and the Matter
// core a gateway's Thread sub-device pairing.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingDeviceActivator {
    void getActivatorToken(long homeId, IThingActivatorGetToken callback);

    void getActivatorToken(long homeId, String pid, IThingActivatorGetToken callback);

    void getDeviceSecurityConfigs(IThingDataCallback<String> callback);

    com.calverex.smart.sdk.api.IThingActivator newGwThreadSubDevActivator(com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newActivator(com.calverex.smart.home.sdk.builder.ActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newGwActivator(com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder builder);

    IThingLightningActivator newLightningActivator();
}
