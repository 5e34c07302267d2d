/*
 * String codes for the four geofence trigger kinds: enter, exit, inside and outside.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 位置围栏触发类型
 */
enum class GeofencingType(val type: String) {

    GEOFENCING_TYPE_ENTER("enter"),
    GEOFENCING_TYPE_EXIT("exit"),
    GEOFENCING_TYPE_INSIDE("inside"),
    GEOFENCING_TYPE_OUTSIDE("outside")
}
