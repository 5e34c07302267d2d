/*
 * Gathers geofence parameters (radius, latitude, longitude, address and a geofence type) through
 * the five-argument constructor or chained setters, and build turns them into a ConditionBase. The
 * type drives the match expression via GeofenceRule, while the location fields feed GeofenceExtra,
 * which serves as extra info unless the caller supplied a non-empty map. Entity type and sub-ID
 * come from the companion constants, and the condition type defaults to EXPR_MATCH.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.b.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.GeofenceRule
import com.calverex.scene.core.protocol.extra.usualimpl.GeofenceExtra

/**
 *  地理围栏的条件构造器
 */
class GeofenceConditionBuilder : IConditionBuilder {

    companion object DEFAULT {
        /**
         * 条件的实体类型
         */
        const val entityType: Int = 10

        /**
         * 条件的实体 ID
         */
        const val entityId: String = "geofenceId"

        /**
         * 地址信息
         */
        const val entityName: String = "address"
        
        const val entitySubIds: String = "condition"
    }

    /**
     * Used when setCondType is never called; build stores only its type value.
     */
    private var condType: CondType = CondType.EXPR_MATCH
    private var extraInfo: Map<String, Any?>? = null
    @Deprecated("not in use")
    private var geofenceId: String = ""
    private var geofenceType: String = ""
    private var address: String = ""
    private var radius: Int = 0
    private var lat: Double = 0.0
    private var lng: Double = 0.0

    /**
     *  构造器
     */
    constructor()

    /**
     *  构造器
     *
     *  @param radius 半径信息
     *  @param lat 纬度
     *  @param lng 经度
     *  @param address 地址
     *  @param geofenceType 围栏类型
     */
    constructor(radius: Int, lat: Double, lng: Double, address: String, geofenceType: String) {
        this.radius = radius
        this.lat = lat
        this.lng = lng
        this.address = address
        this.geofenceType = geofenceType
    }

    fun setRadius(radius: Int): GeofenceConditionBuilder {
        this.radius = radius
        return this
    }

    fun setLat(lat: Double): GeofenceConditionBuilder {
        this.lat = lat
        return this
    }

    fun setLng(lng: Double): GeofenceConditionBuilder {
        this.lng = lng
        return this
    }

    fun setAddress(address: String): GeofenceConditionBuilder {
        this.address = address
        return this
    }

    @Deprecated("not in use")
    fun setGeofenceId(geofenceId: String): GeofenceConditionBuilder {
        this.geofenceId = geofenceId
        return this
    }

    fun setGeofenceType(type: String): GeofenceConditionBuilder {
        geofenceType = type
        return this
    }

    /**
     * The cast is unchecked, so the call site's T must be a type this builder really is, or using
     * the result fails with a ClassCastException.
     */
    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun build(): Any = ConditionBase().also {
        // Filled from geofenceId, which only setGeofenceId changes, so otherwise it keeps its
        // initial value.
        it.entityId = geofenceId
        it.entityType = entityType
        it.entitySubIds = entitySubIds
        // An empty type yields a null expr rather than a list; otherwise the list holds exactly
        // one rule expression.
        it.expr = if (geofenceType.isNotEmpty()) {
            mutableListOf(GeofenceRule.newInstance(geofenceType).expr)
        } else {
            null
        }
        it.condType = condType.type
        // A supplied map wins only when non-null and non-empty; for example,
        // setExtraInfo(emptyMap()) still falls back to a GeofenceExtra built from the current
        // address, lat, lng and radius.
        it.extraInfo = extraInfo
            ?.takeIf { map -> map.isNotEmpty() }
            ?: GeofenceExtra(
                address = address,
                lat = lat,
                lng = lng,
                radius = radius
            ).extra
    }
}
