/*
 * Registers and removes circular geofences with the Play services GeofencingClient, and mirrors
 * the registered ids through inherited local helpers. Every fence is added with one cached
 * broadcast PendingIntent aimed at GeoFenceReceiver, and removeAllGeoFence uses the same intent to
 * drop them all at once. Adding checks fine location permission and returns success early when the
 * id is already tracked locally. Otherwise it first removes any platform registration under that
 * id, then adds the fence whether that removal succeeded or not. Local ids change only in success
 * callbacks, and bulk adds first turn ThingGeoFence records into LocationInfo values and
 * transition masks.
 */
package com.calverex.sdk.geofence.google;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.calverex.sdk.geofence.BaseThingGeoFence;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IThingGeoFenceOperate;
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener;
import com.calverex.smart.sdk.bean.LocationInfo;
import com.calverex.smart.sdk.bean.ThingGeoFence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleGeoFenceOperate extends BaseThingGeoFence implements IThingGeoFenceOperate {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile GoogleGeoFenceOperate mGoogleGeoFence;
    /**
     * Application context, read once when the singleton is built.
     */
    private Context mContext = ThingBaseSdk.getApplication();
    private PendingIntent mGeoFencePendingIntent;
    /**
     * Created lazily by whichever add or remove call runs first, then reused.
     */
    private GeofencingClient mGeoFencingClient;

    private GoogleGeoFenceOperate() {
    }

    /**
     * The lock is taken only while the instance is still null.
     */
    public static IThingGeoFenceOperate getInstance() {
        if (mGoogleGeoFence == null) {
            synchronized (GoogleGeoFenceOperate.class) {
                if (mGoogleGeoFence == null) {
                    mGoogleGeoFence = new GoogleGeoFenceOperate();
                }
            }
        }
        return mGoogleGeoFence;
    }

    @Override
    public void addAllGeoFence(List<ThingGeoFence> geoFenceList) {
        L.i("ThingGeoFence_Google", "addAllGeoFence, size: " + (geoFenceList != null ? Integer.valueOf(geoFenceList.size()) : null));
        addAllGeoFence(geoFenceList, 1);
    }

    @Override
    public void addGeoFence(int type, LocationInfo info, OnThingGeoFenceStatusListener listener) {
        L.i("ThingGeoFence_Google", "addGeoFence type: " + type + ", info: " + (info != null ? info.getGeoFenceId() : null));
        addGeoFence(type, 1, info, listener);
    }

    @Override
    public int getGeoFenceCount() {
        return getGeoFenceIds().size();
    }

    @Override
    public void removeAllGeoFence(final OnThingGeoFenceStatusListener listener) {
        L.i("ThingGeoFence_Google", "removeAllGeoFence.");
        try {
            if (this.mGeoFencingClient == null) {
                this.mGeoFencingClient = LocationServices.getGeofencingClient(this.mContext);
            }
            // Both listeners are attached to the same task; only the one matching the outcome
            // runs.
            this.mGeoFencingClient.removeGeofences(getGeoFencePendingIntent()).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                    if (onThingGeoFenceStatusListener != null) {
                        onThingGeoFenceStatusListener.onFail(e);
                    }
                    L.e("ThingGeoFence_Google", "geofence remove all fail: " + e);
                }
            }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    GoogleGeoFenceOperate.this.clearLocalGeoFenceIds();
                    OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                    if (onThingGeoFenceStatusListener != null) {
                        onThingGeoFenceStatusListener.onSuccess();
                    }
                    L.i("ThingGeoFence_Google", "geofence remove all success");
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(e);
            }
            L.e("ThingGeoFence_Google", "geofence remove all fail exception error: " + e);
        }
    }

    @Override
    public void removeGeoFence(final String geoFenceId, final OnThingGeoFenceStatusListener listener) {
        L.i("ThingGeoFence_Google", "removeGeoFence geoFenceId: " + geoFenceId);
        try {
            if (this.mGeoFencingClient == null) {
                this.mGeoFencingClient = LocationServices.getGeofencingClient(this.mContext);
            }
            List<String> geofenceIds = new ArrayList<>();
            geofenceIds.add(geoFenceId);
            this.mGeoFencingClient.removeGeofences(geofenceIds).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                    if (onThingGeoFenceStatusListener != null) {
                        onThingGeoFenceStatusListener.onFail(e);
                    }
                    L.e("ThingGeoFence_Google", geoFenceId + " geofence remove fail: " + e);
                }
            }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    GoogleGeoFenceOperate.this.removeGeoFenceByLocal(geoFenceId);
                    OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                    if (onThingGeoFenceStatusListener != null) {
                        onThingGeoFenceStatusListener.onSuccess();
                    }
                    L.i("ThingGeoFence_Google", geoFenceId + " geofence remove success");
                }
            });
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(e);
            }
            L.e("ThingGeoFence_Google", geoFenceId + " geofence remove fail exception error: " + e);
        }
    }

    @Override
    public void addAllGeoFence(List<ThingGeoFence> geoFenceList, int initialTrigger) {
        L.i("ThingGeoFence_Google", "addAllGeoFence, size: " + (geoFenceList != null ? Integer.valueOf(geoFenceList.size()) : null) + ", initialTriggerType: " + initialTrigger);
        for (ThingGeoFence fence : geoFenceList) {
            addGeoFence(fence, initialTrigger);
        }
    }

    @Override
    public void addGeoFence(final int type, final int initialTrigger, final LocationInfo info, final OnThingGeoFenceStatusListener listener) {
        L.i("ThingGeoFence_Google", "addGeoFence type: " + type + ", initialTriggerType: " + initialTrigger + ", info: " + (info != null ? info.getGeoFenceId() : null));
        try {
            final Geofence geofence = new Geofence.Builder().setRequestId(info.getGeoFenceId()).setCircularRegion(info.getLat(), info.getLng(), info.getGeoFenceRadius()).setExpirationDuration(-1L).setTransitionTypes(type).build();
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this.mContext, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // An id already tracked locally counts as success without contacting the platform.
                if (isExistGeoFenceByLocal(info.getGeoFenceId())) {
                    L.e("ThingGeoFence_Google", info.getGeoFenceId() + "  is already register when addGeoFence");
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    // Drop any stale registration with the same id before adding it again
                    removeGeoFence(info.getGeoFenceId(), new OnThingGeoFenceStatusListener() {
                        @Override
                        public void onSuccess() {
                            // The add goes ahead after either outcome of the removal, so a failed
                            // removal, for example when nothing was registered under the id, does
                            // not block it.
                            GoogleGeoFenceOperate.this.addGeoFence(geofence, initialTrigger, info, listener);
                        }

                        @Override
                        public void onFail(Exception exception) {
                            GoogleGeoFenceOperate.this.addGeoFence(geofence, initialTrigger, info, listener);
                        }
                    });
                }
            } else {
                // Without fine location the call fails without contacting the platform.
                String errorMsg = "android.permission.ACCESS_FINE_LOCATION is denied";
                L.e("ThingGeoFence_Google", "addGeoFence errorMsg: " + errorMsg);
                Exception e = new Exception(errorMsg);
                if (listener != null) {
                    listener.onFail(e);
                }
            }
        } catch (Exception e2) {
            L.e("ThingGeoFence_Google", "addGeoFence Exception: " + e2);
            if (listener != null) {
                listener.onFail(e2);
            }
        }
    }

    /**
     * Runs from the removal callback and checks the permission again at the time of the add. On
     * success it records the id locally before notifying the listener.
     */
    private void addGeoFence(Geofence geofence, int initialTrigger, final LocationInfo info, final OnThingGeoFenceStatusListener listener) {
        L.i("ThingGeoFence_Google", "addGeoFence geofence: " + (geofence != null ? geofence.getRequestId() : null) + ", info: " + (info != null ? info.getGeoFenceId() : null) + ", initialTrigger: " + initialTrigger);
        if (this.mGeoFencingClient == null) {
            this.mGeoFencingClient = LocationServices.getGeofencingClient(this.mContext);
        }
        if (ContextCompat.checkSelfPermission(ThingBaseSdk.getApplication(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            Exception exception = new Exception("ACCESS_FINE_LOCATION is false");
            L.e("ThingGeoFence_Google", info.getGeoFenceId() + " ACCESS_FINE_LOCATION is false");
            if (listener != null) {
                listener.onFail(exception);
                return;
            }
            return;
        }
        // Each request carries exactly one geofence with the caller's initial trigger.
        GeofencingRequest request = getGeoFencingRequest(geofence, initialTrigger);
        PendingIntent pendingIntent = getGeoFencePendingIntent();
        this.mGeoFencingClient.addGeofences(request, pendingIntent).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                L.i("ThingGeoFence_Google", info.getGeoFenceId() + " geofence add success");
                GoogleGeoFenceOperate.this.addGeoFenceByLocal(info.getGeoFenceId());
                OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                if (onThingGeoFenceStatusListener != null) {
                    onThingGeoFenceStatusListener.onSuccess();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                L.e("ThingGeoFence_Google", info.getGeoFenceId() + " geofence add fail: " + e);
                OnThingGeoFenceStatusListener onThingGeoFenceStatusListener = listener;
                if (onThingGeoFenceStatusListener != null) {
                    onThingGeoFenceStatusListener.onFail(e);
                }
            }
        });
    }

    /**
     * Built once and cached, so adds and removeAllGeoFence refer to the same PendingIntent.
     */
    private PendingIntent getGeoFencePendingIntent() {
        PendingIntent pendingIntent = this.mGeoFencePendingIntent;
        if (pendingIntent != null) {
            return pendingIntent;
        }
        Intent intent = new Intent(this.mContext, GeoFenceReceiver.class);
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT. From API 31 the flag 33554432,
        // FLAG_MUTABLE, is added because Android 12 requires an explicit mutability flag, and a
        // mutable intent lets Play services fill in the geofencing event extras.
        int flags = Build.VERSION.SDK_INT >= 31 ? 33554432 | 134217728 : 134217728;
        // Request code 0 and the same explicit intent make every call resolve to one PendingIntent
        // identity.
        PendingIntent service = PendingIntent.getBroadcast(this.mContext, 0, intent, flags);
        this.mGeoFencePendingIntent = service;
        return service;
    }

    private GeofencingRequest getGeoFencingRequest(Geofence geofence, int initialTrigger) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.setInitialTrigger(initialTrigger);
        builder.addGeofence(geofence);
        return builder.build();
    }

    /**
     * Converts a server fence into LocationInfo and adds it. It returns silently when the fence id
     * is null, the extra info does not parse, or the center or either coordinate is missing.
     */
    private void addGeoFence(ThingGeoFence geoFence, int initialTrigger) {
        L.i("ThingGeoFence_Google", "addGeoFence, fenceId: " + (geoFence != null ? geoFence.getFenceId() : null) + ", initialTriggerType: " + initialTrigger);
        if (geoFence.getFenceId() != null) {
            final LocationInfo info = new LocationInfo();
            info.setGeoFenceId(geoFence.getFenceId());
            // Extra info is JSON holding a center map with latitude and longitude keys, plus a
            // radius.
            ConditionExtraInfoBean infoBean = JSON.parseObject(geoFence.getExtraInfo(), ConditionExtraInfoBean.class);
            if (infoBean != null) {
                Map<String, Double> center = infoBean.getCenter();
                if (center != null) {
                    Double lat = center.get("latitude");
                    Double lng = center.get("longitude");
                    if (lat != null && lng != null) {
                        info.setLat(lat);
                        info.setLng(lng);
                        info.setGeoFenceRadius(infoBean.getRadius());
                        String expr = geoFence.getExpr();
                        final int type;
                        // Expressions that mention inside or outside get mask 3, enter plus exit;
                        // otherwise enter gives 1 and anything else gives 2, exit. For example, an
                        // expression containing only enter yields 1.
                        if (expr.contains("inside") || expr.contains("outside")) {
                            type = 3;
                        } else if (expr.contains("enter")) {
                            type = 1;
                        } else {
                            type = 2;
                        }
                        addGeoFence(type, initialTrigger, info, new OnThingGeoFenceStatusListener() {
                            @Override
                            public void onFail(Exception e) {
                                L.e("ThingGeoFence_Google", info.getGeoFenceId() + (type == 1 ? " enter" : " exit") + " add GeoFence Fail");
                            }

                            @Override
                            public void onSuccess() {
                                L.i("ThingGeoFence_Google", info.getGeoFenceId() + (type == 1 ? " enter" : " exit") + " add GeoFence success");
                            }
                        });
                    }
                }
            }
        }
    }
}
