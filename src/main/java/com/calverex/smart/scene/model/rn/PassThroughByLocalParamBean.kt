/*
 * Holds five fields, all nullable, so readers must null-check each one.
 */
package com.calverex.smart.scene.model.rn

data class PassThroughByLocalParamBean(
    val localId: String?,
    val id: Int?,
    val btnId: String?,
    val devId: String?,
    val action: Int?
)
