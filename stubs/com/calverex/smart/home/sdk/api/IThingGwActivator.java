// Stand-in for the IoT SDK's gateway activator, which IThingDeviceActivator.newThingGwActivator hands
// out: the LAN gateway searcher and a gateway's sub-device pairing.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder;
import com.calverex.smart.sdk.api.IThingActivator;

public interface IThingGwActivator {
    IThingGwSearcher newSearcher();

    IThingActivator newSubDevActivator(ThingGwSubDevActivatorBuilder builder);
}
