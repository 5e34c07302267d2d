// Stand-in for the IoT SDK's IThingMultipleFabricCallback: the answer of opening a Matter device's
// commissioning window for another fabric.
package com.calverex.smart.sdk.api;

public interface IThingMultipleFabricCallback {
    void onSuccess(IThingMatterMultipleFabricDevice.SetupCodePayload payload);

    void onNetworkInfo(String ssid);

    void onError(String errorCode, String errorMessage);
}
