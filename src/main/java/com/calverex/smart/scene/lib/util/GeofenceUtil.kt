/*
 * Registers and removes device geofences for scene conditions through two plugins that
 * PluginManager resolves lazily. Each public call first checks ThingBaseSdk.isForeignAccount() and
 * does nothing for other accounts. addGeofence turns a SceneCondition's expr and extraInfo into a
 * trigger type and a LocationInfo. resetGeofence fetches the remote list through one plugin, then
 * registers it through the other. Exceptions thrown synchronously are caught and written to L.e,
 * while asynchronous failures reach the optional listener with an empty error code.
 */
package com.calverex.smart.scene.lib.util

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.interior.api.IThingGeoFenceOperatePlugin
import com.calverex.smart.interior.api.IThingGeoFencePlugin
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.model.constant.GeofencingType
import com.calverex.smart.sdk.ThingBaseSdk
import com.calverex.smart.sdk.api.OnThingGeoFenceStatusListener
import com.calverex.smart.sdk.api.OnThingGeoFencesListener
import com.calverex.smart.sdk.bean.LocationInfo
import com.calverex.smart.sdk.bean.ThingGeoFence

object GeofenceUtil {
    /**
     * Resolved on first access. If the plugin is missing, the value is null, and every ?. chain
     * below skips the call without telling the listener.
     */
    private val geoFenceOperateService: IThingGeoFenceOperatePlugin? by lazy {
        PluginManager.service(
            IThingGeoFenceOperatePlugin::class.java
        )
    }

    private val geoFenceService: IThingGeoFencePlugin? by lazy {
        PluginManager.service(
            IThingGeoFencePlugin::class.java
        )
    }

    /**
     * The call returns without touching the listener when the account check fails or entityType is
     * not 10.
     */
    fun addGeofence(geofenceCondition: SceneCondition, listener: IResultCallback<Unit>? = null) {
        if (!ThingBaseSdk.isForeignAccount()) return

        // entity type 10 is the geofence condition
        if (geofenceCondition.entityType == 10) {
            // 1: enter, 2: exit, 3: inside / outside
            var geofenceType = 1
            val expr = geofenceCondition.expr

            if (expr != null && expr.isNotEmpty()) {
                // The trigger type sits at index 2 of the first expr entry, so the entry needs at
                // least three elements. Otherwise geofenceType keeps its default of 1.
                val listExpr = expr.firstOrNull() as List<*>?
                if (listExpr != null && listExpr.size > 2) {
                    val type = listExpr[2].toString()

                    // Matching compares strings, and an unknown value falls back to 2. For
                    // example, a third element equal to GEOFENCING_TYPE_OUTSIDE.type gives 3, the
                    // same as INSIDE.
                    geofenceType = when (type) {
                        GeofencingType.GEOFENCING_TYPE_ENTER.type -> 1
                        GeofencingType.GEOFENCING_TYPE_EXIT.type -> 2
                        GeofencingType.GEOFENCING_TYPE_INSIDE.type -> 3
                        GeofencingType.GEOFENCING_TYPE_OUTSIDE.type -> 3
                        else -> 2
                    }
                }
            }

            // Missing extraInfo fields fall back to an empty address, coordinates of 0.0 and a
            // radius of 0, so the fence is still submitted.
            val locationInfo =
                LocationInfo().apply {
                    geoFenceId = geofenceCondition.entityId
                    address = geofenceCondition.extraInfo?.geotitle ?: ""
                    lat = geofenceCondition.extraInfo?.center?.get("latitude") ?: 0.0
                    lng = geofenceCondition.extraInfo?.center?.get("longitude") ?: 0.0
                    geoFenceRadius = geofenceCondition.extraInfo?.radius ?: 0
                }
            // Only exceptions thrown during the call are caught here. Failures reported later
            // arrive through onFail.
            try {
                geoFenceOperateService?.geoFenceOperateInstance?.addGeoFence(
                    geofenceType,
                    0,
                    locationInfo,
                    object : OnThingGeoFenceStatusListener {
                        override fun onFail(e: Exception?) {
                            // The error code is always an empty string, and the message comes from
                            // the exception, if there is one.
                            listener?.onError("", e?.message)
                        }

                        override fun onSuccess() {
                            listener?.onSuccess(Unit)
                        }
                    })
            } catch (e: Throwable) {
                L.e("Geofence add fail", e.message)
            }
        }
    }

    fun removeAllGeofence() {
        if (ThingBaseSdk.isForeignAccount()) {
            try {
                // A null listener is passed, so the outcome is not reported, and only thrown
                // exceptions get logged.
                geoFenceOperateService?.geoFenceOperateInstance?.removeAllGeoFence(null)
            } catch (e: Throwable) {
                L.e("Geofence remove fail", e.message)
            }
        }
    }

    fun removeGeofence(geofenceId: String, listener: IResultCallback<Unit>? = null) {
        try {
            // Here the account check sits inside the try, unlike in addGeofence, so an exception
            // from the check itself is also caught and logged.
            if (ThingBaseSdk.isForeignAccount()) {
                geoFenceOperateService?.geoFenceOperateInstance?.removeGeoFence(
                    geofenceId,
                    object : OnThingGeoFenceStatusListener {
                        override fun onFail(e: Exception?) {
                            listener?.onError("", e?.message)
                        }

                        override fun onSuccess() {
                            listener?.onSuccess(Unit)
                        }
                    })
            }
        } catch (e: Throwable) {
            L.e("Geofence remove fail", e.message)
        }
    }

    fun resetGeofence() {
        try {
            if (ThingBaseSdk.isForeignAccount()) {
                // The remote list arrives asynchronously. The outer try only covers starting the
                // request, not the callbacks.
                geoFenceService?.geoFenceInstance?.batchRegisterGeoFenceFromRemote(
                    object : OnThingGeoFencesListener {
                        // A remote error is dropped without logging, so a failed reset leaves the
                        // current geofences untouched.
                        override fun onError(error: String?) {}

                        override fun onSuccess(thingGeoFences: ArrayList<ThingGeoFence>?) {
                            try {
                                // The fetched list, which may be null, goes to addAllGeoFence in
                                // one call, and any exception it throws is swallowed without
                                // logging.
                                geoFenceOperateService?.geoFenceOperateInstance?.addAllGeoFence(
                                    thingGeoFences,
                                    0
                                )
                            } catch (e: Throwable) {
                            }
                        }
                    })
            }
        } catch (e: Throwable) {
            L.e("Geofence reset fail", e.message)
        }
    }
}
