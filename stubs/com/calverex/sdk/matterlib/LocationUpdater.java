// Stand-in for the IoT SDK's LocationUpdater: sends the phone's place of a device to the cloud (through
// Business, which the stand-in cloud does not serve).
package com.calverex.sdk.matterlib;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.sdk.ThingBaseSdk;

public class LocationUpdater extends Business {
    public void updateLocation(String devId) {
        ThingApiParams params = new ThingApiParams("device.location.update", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("lat", ThingBaseSdk.getLatitude());
        params.putPostData("lon", ThingBaseSdk.getLongitude());
        asyncRequest(params);
    }
}
