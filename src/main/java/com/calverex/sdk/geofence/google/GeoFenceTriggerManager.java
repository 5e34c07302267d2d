/*
 * Acts on a single geofence transition. When the geofence plugin exists and a user is logged in,
 * the enter or exit action is reported for the fence id. Otherwise the fence is removed through
 * the operate plugin so that it stops firing. One shared instance is created lazily through a
 * holder class.
 */
package com.calverex.sdk.geofence.google;

import com.google.android.gms.location.Geofence;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.IBaseUser;
import com.calverex.smart.interior.api.IThingGeoFenceOperatePlugin;
import com.calverex.smart.interior.api.IThingGeoFencePlugin;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;

public class GeoFenceTriggerManager {

    /**
     * The instance is created when getInstance first loads this class.
     */
    public static class Holder {
        static final GeoFenceTriggerManager INSTANCE = new GeoFenceTriggerManager();
    }

    public static GeoFenceTriggerManager getInstance() {
        return Holder.INSTANCE;
    }

    public void trigger(int geofenceTransition, Geofence fence) {
        String action;
        // Codes 1 and 2 match Geofence.GEOFENCE_TRANSITION_ENTER and GEOFENCE_TRANSITION_EXIT; any
        // other code, such as dwell, is logged and dropped before any plugin is consulted.
        if (geofenceTransition == 1) {
            action = "enter";
        } else if (geofenceTransition == 2) {
            action = "exit";
        } else {
            L.w("ThingGeoFence_Google", String.format("Geofence transition error: invalid transition type %1$d", Integer.valueOf(geofenceTransition)));
            return;
        }
        // A null fence yields an empty id, which is still reported or removed.
        final String geoFenceId = fence != null ? fence.getRequestId() : "";
        IThingGeoFencePlugin geoFencePlugin = PluginManager.service(IThingGeoFencePlugin.class);
        IBaseUser userPlugin = PluginManager.service(IBaseUser.class);
        if (geoFencePlugin != null && userPlugin != null && userPlugin.isLogin()) {
            geoFencePlugin.getGeoFenceInstance().report(geoFenceId, action);
            return;
        }
        // Reached when either plugin is missing or the user is logged out; if the operate plugin
        // is missing too, nothing happens. The result of the removal is only logged.
        IThingGeoFenceOperatePlugin geoFenceOperatePlugin = PluginManager.service(IThingGeoFenceOperatePlugin.class);
        if (geoFenceOperatePlugin != null) {
            L.i("ThingGeoFence_Google", "user is logout, remove " + geoFenceId + " " + action + " geofence");
            geoFenceOperatePlugin.getGeoFenceOperateInstance().removeGeoFence(geoFenceId, new OnThingGeoFenceStatusListener() {
                @Override
                public void onSuccess() {
                    L.i("ThingGeoFence_Google", "user is logout, remove " + geoFenceId + " " + action + " geofence Success.");
                }

                @Override
                public void onFail(Exception exception) {
                    L.e("ThingGeoFence_Google", "user is logout, remove " + geoFenceId + " " + action + " geofence Fail!");
                }
            });
        }
    }

    private GeoFenceTriggerManager() {
    }
}
