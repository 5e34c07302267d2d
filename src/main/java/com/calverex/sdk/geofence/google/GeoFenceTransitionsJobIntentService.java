/*
 * Processes geofence transition intents as queued background work. enqueueWork schedules an
 * intent, onHandleWork decodes it with GeofencingEvent, and each triggering fence is passed with
 * its transition code to GeoFenceTriggerManager. Null events and error events are logged and
 * dropped, and any exception while decoding or dispatching is caught and logged.
 */
package com.calverex.sdk.geofence.google;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.GeoFenceProtectedJobIntentService;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.calverex.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeoFenceTransitionsJobIntentService extends GeoFenceProtectedJobIntentService {
    public static void enqueueWork(@NonNull Context context, @NonNull Intent work) {
        // JobIntentService requires one fixed job id for all work enqueued to a given class; 111
        // is that id here.
        JobIntentService.enqueueWork(context, GeoFenceTransitionsJobIntentService.class, 111, work);
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        // The identity hash lets log lines from the same intent be matched up.
        L.i("ThingGeoFence_Google", "onHandleWork, intent@" + Log.getIdentity(intent));
        try {
            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
            // Null when the intent carries no geofencing data.
            if (geofencingEvent == null) {
                L.e("ThingGeoFence_Google", "geofencingEvent is null");
                return;
            }
            if (geofencingEvent.hasError()) {
                L.e("ThingGeoFence_Google", getErrorString(geofencingEvent.getErrorCode()));
                return;
            }
            handleGeoFence(geofencingEvent.getTriggeringGeofences(), geofencingEvent.getGeofenceTransition());
        } catch (Exception e) {
            L.e("ThingGeoFence_Google", "google geofence callback fail: " + e.getLocalizedMessage());
        }
    }

    /**
     * Triggers each fence in list order and collects the request ids for one summary log line.
     */
    private void handleGeoFence(List<Geofence> geofenceList, int geofenceTransition) {
        List<String> geoFenceIdsList = new ArrayList<>();
        for (Geofence fence : geofenceList) {
            geoFenceIdsList.add(fence.getRequestId());
            GeoFenceTriggerManager.getInstance().trigger(geofenceTransition, fence);
        }
        L.i("ThingGeoFence_Google", geofenceTransition + " : " + Arrays.toString(geoFenceIdsList.toArray()));
    }

    /**
     * Codes 1000, 1001 and 1002 get specific messages; every other code falls through to the
     * generic text.
     */
    public static String getErrorString(int errorCode) {
        if (errorCode == 1000) {
            return "Geofence service is not available now";
        }
        if (errorCode == 1001) {
            return "Your app has registered too many geofences";
        }
        if (errorCode == 1002) {
            return "You have provided too many PendingIntents to the addGeofences() call";
        }
        return "Unknown error: the Geofence service is not available now";
    }
}
