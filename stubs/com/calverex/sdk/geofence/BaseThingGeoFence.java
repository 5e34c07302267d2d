// Stand-in for the IoT SDK's BaseThingGeoFence: the ids of the geofences registered on this
// phone, kept in the SDK's preferences.
package com.calverex.sdk.geofence;

import com.calverex.smart.android.base.utils.PreferencesUtil;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseThingGeoFence {
    private static final String KEY = "thing_geofence_ids";

    protected synchronized Set<String> getGeoFenceIds() {
        HashSet<String> ids = PreferencesUtil.getStringSet(KEY);
        return ids == null ? new HashSet<String>() : ids;
    }

    protected synchronized boolean isExistGeoFenceByLocal(String geoFenceId) {
        return getGeoFenceIds().contains(geoFenceId);
    }

    protected synchronized void addGeoFenceByLocal(String geoFenceId) {
        HashSet<String> ids = new HashSet<>(getGeoFenceIds());
        ids.add(geoFenceId);
        PreferencesUtil.set(KEY, ids);
    }

    protected synchronized void removeGeoFenceByLocal(String geoFenceId) {
        HashSet<String> ids = new HashSet<>(getGeoFenceIds());
        ids.remove(geoFenceId);
        PreferencesUtil.set(KEY, ids);
    }

    protected synchronized void clearLocalGeoFenceIds() {
        PreferencesUtil.set(KEY, new HashSet<String>());
    }
}
