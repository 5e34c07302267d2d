// Stand-in for the IoT SDK's IThingHome (ThingHomeSdk.newHomeInstance(homeId)): one home of the
// stand-in cloud; its detail lists the home's devices.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

public interface IThingHome {
    void getHomeDetail(IThingHomeResultCallback callback);
}
