// Stand-in for the IoT SDK's IThingSmartBroadbandActivator: a broadband router's pairing.
package com.calverex.smart.sdk.api;

import com.calverex.smart.home.sdk.builder.ThingBroadbandActivatorBuilder;

public interface IThingSmartBroadbandActivator {
    void startActivator(ThingBroadbandActivatorBuilder builder);

    void stopActivator();
}
