// Stand-in for the IoT SDK's IThingGeoFencePlugin (handed out by PluginManager): the geofences
// that the cloud holds for the account.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.OnThingGeoFencesListener;

public interface IThingGeoFencePlugin {
    GeoFence getGeoFenceInstance();

    /** The account's geofences in the cloud. */
    interface GeoFence {
        void batchRegisterGeoFenceFromRemote(OnThingGeoFencesListener listener);

        /** Tells the cloud that the phone entered or left ("enter", "exit") a geofence. */
        void report(String geoFenceId, String action);
    }
}
