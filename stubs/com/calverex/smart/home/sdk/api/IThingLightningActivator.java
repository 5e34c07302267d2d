// Stand-in for the IoT SDK's IThingLightningActivator: a running lightning pairing.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.builder.ThingLightningDevActivatorBuilder;

public interface IThingLightningActivator {
    void startActive(ThingLightningDevActivatorBuilder builder);

    void stopActive();
}
