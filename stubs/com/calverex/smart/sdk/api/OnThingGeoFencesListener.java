// Stand-in for the IoT SDK's OnThingGeoFencesListener: the geofences the cloud holds.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.ThingGeoFence;

import java.util.ArrayList;

public interface OnThingGeoFencesListener {
    void onSuccess(ArrayList<ThingGeoFence> thingGeoFences);

    void onError(String error);
}
