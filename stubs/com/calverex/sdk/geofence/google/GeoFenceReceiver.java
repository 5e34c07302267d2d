// Stand-in for the IoT SDK's GeoFenceReceiver: location services broadcast a geofence transition
// to it; it hands the intent to the geofence work service.
package com.calverex.sdk.geofence.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeoFenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeoFenceTransitionsJobIntentService.enqueueWork(context, intent);
    }
}
