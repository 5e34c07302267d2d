// Stand-in for the IoT SDK's OnThingGeoFenceStatusListener: the outcome of a geofence operation.
package com.calverex.smart.sdk.api;

public interface OnThingGeoFenceStatusListener {
    void onSuccess();

    void onFail(Exception e);
}
